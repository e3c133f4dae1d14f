package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_package_remaining_detail_group. */
public class ViewholderPackageRemainingDetailGroupBinding extends PkgBinding {


    public ViewholderPackageRemainingDetailGroupBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderPackageRemainingDetailGroupBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_package_remaining_detail_group, null, false);
    }

    public static ViewholderPackageRemainingDetailGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_package_remaining_detail_group, parent, attachToParent);
    }

    public static ViewholderPackageRemainingDetailGroupBinding bind(View view) {
        return (ViewholderPackageRemainingDetailGroupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_package_remaining_detail_group);
    }

}
