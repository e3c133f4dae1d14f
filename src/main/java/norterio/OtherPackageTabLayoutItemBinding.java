package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/other_package_tab_layout_item. */
public class OtherPackageTabLayoutItemBinding extends PkgBinding {


    public OtherPackageTabLayoutItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static OtherPackageTabLayoutItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.other_package_tab_layout_item, null, false);
    }

    public static OtherPackageTabLayoutItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.other_package_tab_layout_item, parent, attachToParent);
    }

    public static OtherPackageTabLayoutItemBinding bind(View view) {
        return (OtherPackageTabLayoutItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.other_package_tab_layout_item);
    }

}
