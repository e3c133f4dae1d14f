package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_roaming_package_section. */
public class ViewholderRoamingPackageSectionBinding extends PkgBinding {


    public ViewholderRoamingPackageSectionBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderRoamingPackageSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_package_section, null, false);
    }

    public static ViewholderRoamingPackageSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_package_section, parent, attachToParent);
    }

    public static ViewholderRoamingPackageSectionBinding bind(View view) {
        return (ViewholderRoamingPackageSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_roaming_package_section);
    }

}
