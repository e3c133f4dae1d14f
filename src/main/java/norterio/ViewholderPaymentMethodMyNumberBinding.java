package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_payment_method_my_number. */
public class ViewholderPaymentMethodMyNumberBinding extends PkgBinding {


    public ViewholderPaymentMethodMyNumberBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderPaymentMethodMyNumberBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_payment_method_my_number, null, false);
    }

    public static ViewholderPaymentMethodMyNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_payment_method_my_number, parent, attachToParent);
    }

    public static ViewholderPaymentMethodMyNumberBinding bind(View view) {
        return (ViewholderPaymentMethodMyNumberBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_payment_method_my_number);
    }

}
