package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_compare_package_component_item. */
public class LayoutComparePackageComponentItemBinding extends PkgBinding {


    public LayoutComparePackageComponentItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static LayoutComparePackageComponentItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_compare_package_component_item, null, false);
    }

    public static LayoutComparePackageComponentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_compare_package_component_item, parent, attachToParent);
    }

    public static LayoutComparePackageComponentItemBinding bind(View view) {
        return (LayoutComparePackageComponentItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_compare_package_component_item);
    }

}
