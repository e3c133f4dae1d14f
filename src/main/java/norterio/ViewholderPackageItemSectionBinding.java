package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_package_item_section. */
public class ViewholderPackageItemSectionBinding extends PkgBinding {


    public ViewholderPackageItemSectionBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderPackageItemSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_package_item_section, null, false);
    }

    public static ViewholderPackageItemSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_package_item_section, parent, attachToParent);
    }

    public static ViewholderPackageItemSectionBinding bind(View view) {
        return (ViewholderPackageItemSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_package_item_section);
    }

}
