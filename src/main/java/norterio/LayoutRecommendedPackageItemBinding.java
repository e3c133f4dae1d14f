package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_recommended_package_item. */
public class LayoutRecommendedPackageItemBinding extends PkgRowBinding {


    public LayoutRecommendedPackageItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static LayoutRecommendedPackageItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_recommended_package_item, null, false);
    }

    public static LayoutRecommendedPackageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_recommended_package_item, parent, attachToParent);
    }

    public static LayoutRecommendedPackageItemBinding bind(View view) {
        return (LayoutRecommendedPackageItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_recommended_package_item);
    }

}
