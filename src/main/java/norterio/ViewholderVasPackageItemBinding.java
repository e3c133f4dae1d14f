package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_vas_package_item. */
public class ViewholderVasPackageItemBinding extends PkgRowBinding {


    public ViewholderVasPackageItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderVasPackageItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_vas_package_item, null, false);
    }

    public static ViewholderVasPackageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_vas_package_item, parent, attachToParent);
    }

    public static ViewholderVasPackageItemBinding bind(View view) {
        return (ViewholderVasPackageItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_vas_package_item);
    }

}
