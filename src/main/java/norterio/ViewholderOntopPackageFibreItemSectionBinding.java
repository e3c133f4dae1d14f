package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_ontop_package_fibre_item_section. */
public class ViewholderOntopPackageFibreItemSectionBinding extends PkgBinding {


    public ViewholderOntopPackageFibreItemSectionBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderOntopPackageFibreItemSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_ontop_package_fibre_item_section, null, false);
    }

    public static ViewholderOntopPackageFibreItemSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_ontop_package_fibre_item_section, parent, attachToParent);
    }

    public static ViewholderOntopPackageFibreItemSectionBinding bind(View view) {
        return (ViewholderOntopPackageFibreItemSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_ontop_package_fibre_item_section);
    }

}
