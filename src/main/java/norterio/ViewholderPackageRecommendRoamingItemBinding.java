package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_package_recommend_roaming_item. */
public class ViewholderPackageRecommendRoamingItemBinding extends PkgRowBinding {


    public ViewholderPackageRecommendRoamingItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderPackageRecommendRoamingItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_package_recommend_roaming_item, null, false);
    }

    public static ViewholderPackageRecommendRoamingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_package_recommend_roaming_item, parent, attachToParent);
    }

    public static ViewholderPackageRecommendRoamingItemBinding bind(View view) {
        return (ViewholderPackageRecommendRoamingItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_package_recommend_roaming_item);
    }

}
