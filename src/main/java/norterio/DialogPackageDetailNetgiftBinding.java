package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_package_detail_netgift. */
public class DialogPackageDetailNetgiftBinding extends PkgBinding {


    public DialogPackageDetailNetgiftBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static DialogPackageDetailNetgiftBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_package_detail_netgift, null, false);
    }

    public static DialogPackageDetailNetgiftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_package_detail_netgift, parent, attachToParent);
    }

    public static DialogPackageDetailNetgiftBinding bind(View view) {
        return (DialogPackageDetailNetgiftBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_package_detail_netgift);
    }

}
