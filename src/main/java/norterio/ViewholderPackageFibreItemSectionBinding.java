package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_package_fibre_item_section. */
public class ViewholderPackageFibreItemSectionBinding extends PkgBinding {


    public ViewholderPackageFibreItemSectionBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderPackageFibreItemSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_package_fibre_item_section, null, false);
    }

    public static ViewholderPackageFibreItemSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_package_fibre_item_section, parent, attachToParent);
    }

    public static ViewholderPackageFibreItemSectionBinding bind(View view) {
        return (ViewholderPackageFibreItemSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_package_fibre_item_section);
    }

}
