package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_best_seller_package_header. */
public class LayoutBestSellerPackageHeaderBinding extends PkgBinding {


    public LayoutBestSellerPackageHeaderBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static LayoutBestSellerPackageHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_best_seller_package_header, null, false);
    }

    public static LayoutBestSellerPackageHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_best_seller_package_header, parent, attachToParent);
    }

    public static LayoutBestSellerPackageHeaderBinding bind(View view) {
        return (LayoutBestSellerPackageHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_best_seller_package_header);
    }

}
