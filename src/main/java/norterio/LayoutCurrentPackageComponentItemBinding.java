package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_current_package_component_item. */
public class LayoutCurrentPackageComponentItemBinding extends PkgBinding {


    public LayoutCurrentPackageComponentItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static LayoutCurrentPackageComponentItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_current_package_component_item, null, false);
    }

    public static LayoutCurrentPackageComponentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_current_package_component_item, parent, attachToParent);
    }

    public static LayoutCurrentPackageComponentItemBinding bind(View view) {
        return (LayoutCurrentPackageComponentItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_current_package_component_item);
    }

}
