package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_compare_package_item. */
public class LayoutComparePackageItemBinding extends PkgBinding {


    public LayoutComparePackageItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static LayoutComparePackageItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_compare_package_item, null, false);
    }

    public static LayoutComparePackageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_compare_package_item, parent, attachToParent);
    }

    public static LayoutComparePackageItemBinding bind(View view) {
        return (LayoutComparePackageItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_compare_package_item);
    }

}
