package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_compare_package. */
public class FragmentComparePackageBinding extends PkgBinding {


    public FragmentComparePackageBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static FragmentComparePackageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_compare_package, null, false);
    }

    public static FragmentComparePackageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_compare_package, parent, attachToParent);
    }

    public static FragmentComparePackageBinding bind(View view) {
        return (FragmentComparePackageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_compare_package);
    }

}
