package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_roaming_package_item_section. */
public class ViewholderRoamingPackageItemSectionBinding extends PkgBinding {


    public ViewholderRoamingPackageItemSectionBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderRoamingPackageItemSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_package_item_section, null, false);
    }

    public static ViewholderRoamingPackageItemSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_package_item_section, parent, attachToParent);
    }

    public static ViewholderRoamingPackageItemSectionBinding bind(View view) {
        return (ViewholderRoamingPackageItemSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_roaming_package_item_section);
    }

}
