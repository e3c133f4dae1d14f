package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_request_package_result. */
public class FragmentRequestPackageResultBinding extends PkgBinding {


    public FragmentRequestPackageResultBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static FragmentRequestPackageResultBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_request_package_result, null, false);
    }

    public static FragmentRequestPackageResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_request_package_result, parent, attachToParent);
    }

    public static FragmentRequestPackageResultBinding bind(View view) {
        return (FragmentRequestPackageResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_request_package_result);
    }

}
