package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_on_top_package_item. */
public class LayoutOnTopPackageItemBinding extends PkgRowBinding {


    public LayoutOnTopPackageItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static LayoutOnTopPackageItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_on_top_package_item, null, false);
    }

    public static LayoutOnTopPackageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_on_top_package_item, parent, attachToParent);
    }

    public static LayoutOnTopPackageItemBinding bind(View view) {
        return (LayoutOnTopPackageItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_on_top_package_item);
    }

}
