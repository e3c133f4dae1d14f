package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_vas_package_section. */
public class ViewholderVasPackageSectionBinding extends PkgBinding {


    public ViewholderVasPackageSectionBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderVasPackageSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_vas_package_section, null, false);
    }

    public static ViewholderVasPackageSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_vas_package_section, parent, attachToParent);
    }

    public static ViewholderVasPackageSectionBinding bind(View view) {
        return (ViewholderVasPackageSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_vas_package_section);
    }

}
