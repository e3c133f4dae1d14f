package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_package_payment_method_item. */
public class ViewholderPackagePaymentMethodItemBinding extends PkgBinding {


    public ViewholderPackagePaymentMethodItemBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderPackagePaymentMethodItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_package_payment_method_item, null, false);
    }

    public static ViewholderPackagePaymentMethodItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_package_payment_method_item, parent, attachToParent);
    }

    public static ViewholderPackagePaymentMethodItemBinding bind(View view) {
        return (ViewholderPackagePaymentMethodItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_package_payment_method_item);
    }

}
