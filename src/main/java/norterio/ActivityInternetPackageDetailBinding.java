package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/activity_internet_package_detail. */
public class ActivityInternetPackageDetailBinding extends PkgBinding {


    public ActivityInternetPackageDetailBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ActivityInternetPackageDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_internet_package_detail, null, false);
    }

    public static ActivityInternetPackageDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_internet_package_detail, parent, attachToParent);
    }

    public static ActivityInternetPackageDetailBinding bind(View view) {
        return (ActivityInternetPackageDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_internet_package_detail);
    }

}
