package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_upcoming_package_item. */
public class ViewholderUpcomingPackageItemBinding extends PkgRowBinding {


    public ViewholderUpcomingPackageItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderUpcomingPackageItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_upcoming_package_item, null, false);
    }

    public static ViewholderUpcomingPackageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_upcoming_package_item, parent, attachToParent);
    }

    public static ViewholderUpcomingPackageItemBinding bind(View view) {
        return (ViewholderUpcomingPackageItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_upcoming_package_item);
    }

}
