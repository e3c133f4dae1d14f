package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_hot_seller_package_item. */
public class LayoutHotSellerPackageItemBinding extends PkgRowBinding {


    public LayoutHotSellerPackageItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static LayoutHotSellerPackageItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_hot_seller_package_item, null, false);
    }

    public static LayoutHotSellerPackageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_hot_seller_package_item, parent, attachToParent);
    }

    public static LayoutHotSellerPackageItemBinding bind(View view) {
        return (LayoutHotSellerPackageItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_hot_seller_package_item);
    }

}
