package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_hot_seller_package_section. */
public class ViewholderHotSellerPackageSectionBinding extends PkgSectionBinding {


    public ViewholderHotSellerPackageSectionBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderHotSellerPackageSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_hot_seller_package_section, null, false);
    }

    public static ViewholderHotSellerPackageSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_hot_seller_package_section, parent, attachToParent);
    }

    public static ViewholderHotSellerPackageSectionBinding bind(View view) {
        return (ViewholderHotSellerPackageSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_hot_seller_package_section);
    }

}
