package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_internet_package_detail. */
public class FragmentInternetPackageDetailBinding extends PkgBinding {


    public FragmentInternetPackageDetailBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static FragmentInternetPackageDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_internet_package_detail, null, false);
    }

    public static FragmentInternetPackageDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_internet_package_detail, parent, attachToParent);
    }

    public static FragmentInternetPackageDetailBinding bind(View view) {
        return (FragmentInternetPackageDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_internet_package_detail);
    }

}
