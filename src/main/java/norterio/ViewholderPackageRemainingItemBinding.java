package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_package_remaining_item. */
public class ViewholderPackageRemainingItemBinding extends PkgBinding {


    public ViewholderPackageRemainingItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderPackageRemainingItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_package_remaining_item, null, false);
    }

    public static ViewholderPackageRemainingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_package_remaining_item, parent, attachToParent);
    }

    public static ViewholderPackageRemainingItemBinding bind(View view) {
        return (ViewholderPackageRemainingItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_package_remaining_item);
    }

}
