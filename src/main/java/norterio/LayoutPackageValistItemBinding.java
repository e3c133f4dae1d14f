package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_package_valist_item. */
public class LayoutPackageValistItemBinding extends PkgBinding {


    public LayoutPackageValistItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static LayoutPackageValistItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_package_valist_item, null, false);
    }

    public static LayoutPackageValistItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_package_valist_item, parent, attachToParent);
    }

    public static LayoutPackageValistItemBinding bind(View view) {
        return (LayoutPackageValistItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_package_valist_item);
    }

}
