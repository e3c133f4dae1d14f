package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_compare_package_component_empty_item. */
public class LayoutComparePackageComponentEmptyItemBinding extends PkgBinding {


    public LayoutComparePackageComponentEmptyItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static LayoutComparePackageComponentEmptyItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_compare_package_component_empty_item, null, false);
    }

    public static LayoutComparePackageComponentEmptyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_compare_package_component_empty_item, parent, attachToParent);
    }

    public static LayoutComparePackageComponentEmptyItemBinding bind(View view) {
        return (LayoutComparePackageComponentEmptyItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_compare_package_component_empty_item);
    }

}
