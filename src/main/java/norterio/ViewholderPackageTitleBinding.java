package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_package_title. */
public class ViewholderPackageTitleBinding extends PkgSectionBinding {


    public ViewholderPackageTitleBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderPackageTitleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_package_title, null, false);
    }

    public static ViewholderPackageTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_package_title, parent, attachToParent);
    }

    public static ViewholderPackageTitleBinding bind(View view) {
        return (ViewholderPackageTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_package_title);
    }

}
