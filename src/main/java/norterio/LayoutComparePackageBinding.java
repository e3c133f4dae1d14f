package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_compare_package. */
public class LayoutComparePackageBinding extends PkgBinding {


    public LayoutComparePackageBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static LayoutComparePackageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_compare_package, null, false);
    }

    public static LayoutComparePackageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_compare_package, parent, attachToParent);
    }

    public static LayoutComparePackageBinding bind(View view) {
        return (LayoutComparePackageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_compare_package);
    }

}
