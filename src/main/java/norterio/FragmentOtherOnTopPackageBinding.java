package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_other_on_top_package. */
public class FragmentOtherOnTopPackageBinding extends PkgBinding {


    public FragmentOtherOnTopPackageBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static FragmentOtherOnTopPackageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_other_on_top_package, null, false);
    }

    public static FragmentOtherOnTopPackageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_other_on_top_package, parent, attachToParent);
    }

    public static FragmentOtherOnTopPackageBinding bind(View view) {
        return (FragmentOtherOnTopPackageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_other_on_top_package);
    }

}
