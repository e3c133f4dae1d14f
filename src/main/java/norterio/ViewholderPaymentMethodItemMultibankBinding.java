package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_payment_method_item_multibank (res/layout/pay_viewholder_payment_method_item_multibank.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderPaymentMethodItemMultibankBinding extends PaymentBinding {
    public ViewholderPaymentMethodItemMultibankBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderPaymentMethodItemMultibankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderPaymentMethodItemMultibankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_payment_method_item_multibank, parent, attachToParent);
    }

    public static ViewholderPaymentMethodItemMultibankBinding bind(View view) {
        return (ViewholderPaymentMethodItemMultibankBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_payment_method_item_multibank);
    }
}
