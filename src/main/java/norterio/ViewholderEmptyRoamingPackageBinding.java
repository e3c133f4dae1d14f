package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_empty_roaming_package. */
public class ViewholderEmptyRoamingPackageBinding extends PkgBinding {


    public ViewholderEmptyRoamingPackageBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderEmptyRoamingPackageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_empty_roaming_package, null, false);
    }

    public static ViewholderEmptyRoamingPackageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_empty_roaming_package, parent, attachToParent);
    }

    public static ViewholderEmptyRoamingPackageBinding bind(View view) {
        return (ViewholderEmptyRoamingPackageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_empty_roaming_package);
    }

}
