package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_other_package_item. */
public class LayoutOtherPackageItemBinding extends PkgRowBinding {


    public LayoutOtherPackageItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static LayoutOtherPackageItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_other_package_item, null, false);
    }

    public static LayoutOtherPackageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_other_package_item, parent, attachToParent);
    }

    public static LayoutOtherPackageItemBinding bind(View view) {
        return (LayoutOtherPackageItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_other_package_item);
    }

}
