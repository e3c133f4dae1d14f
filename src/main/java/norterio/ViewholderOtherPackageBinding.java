package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_other_package. */
public class ViewholderOtherPackageBinding extends PkgBinding {


    public ViewholderOtherPackageBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderOtherPackageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_other_package, null, false);
    }

    public static ViewholderOtherPackageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_other_package, parent, attachToParent);
    }

    public static ViewholderOtherPackageBinding bind(View view) {
        return (ViewholderOtherPackageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_other_package);
    }

}
