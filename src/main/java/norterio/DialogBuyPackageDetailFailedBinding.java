package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_buy_package_detail_failed. */
public class DialogBuyPackageDetailFailedBinding extends PkgBinding {


    public DialogBuyPackageDetailFailedBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static DialogBuyPackageDetailFailedBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_buy_package_detail_failed, null, false);
    }

    public static DialogBuyPackageDetailFailedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_buy_package_detail_failed, parent, attachToParent);
    }

    public static DialogBuyPackageDetailFailedBinding bind(View view) {
        return (DialogBuyPackageDetailFailedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_buy_package_detail_failed);
    }

}
