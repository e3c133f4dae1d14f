package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_package_detail_item. */
public class LayoutPackageDetailItemBinding extends PkgRowBinding {


    public LayoutPackageDetailItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static LayoutPackageDetailItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_package_detail_item, null, false);
    }

    public static LayoutPackageDetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_package_detail_item, parent, attachToParent);
    }

    public static LayoutPackageDetailItemBinding bind(View view) {
        return (LayoutPackageDetailItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_package_detail_item);
    }

}
