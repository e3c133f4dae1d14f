package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_other_package_detail. */
public class LayoutOtherPackageDetailBinding extends PkgBinding {


    public LayoutOtherPackageDetailBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static LayoutOtherPackageDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_other_package_detail, null, false);
    }

    public static LayoutOtherPackageDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_other_package_detail, parent, attachToParent);
    }

    public static LayoutOtherPackageDetailBinding bind(View view) {
        return (LayoutOtherPackageDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_other_package_detail);
    }

}
