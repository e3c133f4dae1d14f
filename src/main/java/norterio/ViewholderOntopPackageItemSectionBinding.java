package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_ontop_package_item_section. */
public class ViewholderOntopPackageItemSectionBinding extends PkgBinding {


    public ViewholderOntopPackageItemSectionBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderOntopPackageItemSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_ontop_package_item_section, null, false);
    }

    public static ViewholderOntopPackageItemSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_ontop_package_item_section, parent, attachToParent);
    }

    public static ViewholderOntopPackageItemSectionBinding bind(View view) {
        return (ViewholderOntopPackageItemSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_ontop_package_item_section);
    }

}
