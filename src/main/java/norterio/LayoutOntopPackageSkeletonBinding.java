package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_ontop_package_skeleton. */
public class LayoutOntopPackageSkeletonBinding extends PkgBinding {


    public LayoutOntopPackageSkeletonBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static LayoutOntopPackageSkeletonBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_ontop_package_skeleton, null, false);
    }

    public static LayoutOntopPackageSkeletonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_ontop_package_skeleton, parent, attachToParent);
    }

    public static LayoutOntopPackageSkeletonBinding bind(View view) {
        return (LayoutOntopPackageSkeletonBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_ontop_package_skeleton);
    }

}
