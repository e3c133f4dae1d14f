package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_on_top_package_home_header. */
public class ViewholderOnTopPackageHomeHeaderBinding extends PkgBinding {


    public ViewholderOnTopPackageHomeHeaderBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderOnTopPackageHomeHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_on_top_package_home_header, null, false);
    }

    public static ViewholderOnTopPackageHomeHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_on_top_package_home_header, parent, attachToParent);
    }

    public static ViewholderOnTopPackageHomeHeaderBinding bind(View view) {
        return (ViewholderOnTopPackageHomeHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_on_top_package_home_header);
    }

}
