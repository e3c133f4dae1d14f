package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_payment_method_item_newcard (res/layout/pay_viewholder_payment_method_item_newcard.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderPaymentMethodItemNewcardBinding extends PaymentBinding {
    public ViewholderPaymentMethodItemNewcardBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderPaymentMethodItemNewcardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderPaymentMethodItemNewcardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_payment_method_item_newcard, parent, attachToParent);
    }

    public static ViewholderPaymentMethodItemNewcardBinding bind(View view) {
        return (ViewholderPaymentMethodItemNewcardBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_payment_method_item_newcard);
    }
}
