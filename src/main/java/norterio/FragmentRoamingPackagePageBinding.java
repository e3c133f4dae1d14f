package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_roaming_package_page. */
public class FragmentRoamingPackagePageBinding extends PkgBinding {


    public FragmentRoamingPackagePageBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static FragmentRoamingPackagePageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_roaming_package_page, null, false);
    }

    public static FragmentRoamingPackagePageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_roaming_package_page, parent, attachToParent);
    }

    public static FragmentRoamingPackagePageBinding bind(View view) {
        return (FragmentRoamingPackagePageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_roaming_package_page);
    }

}
