package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_other_on_top_package_item. */
public class ViewholderOtherOnTopPackageItemBinding extends PkgBinding {


    public ViewholderOtherOnTopPackageItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderOtherOnTopPackageItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_other_on_top_package_item, null, false);
    }

    public static ViewholderOtherOnTopPackageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_other_on_top_package_item, parent, attachToParent);
    }

    public static ViewholderOtherOnTopPackageItemBinding bind(View view) {
        return (ViewholderOtherOnTopPackageItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_other_on_top_package_item);
    }

}
