package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_payment_method_item_lastuse (res/layout/pay_viewholder_payment_method_item_lastuse.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderPaymentMethodItemLastuseBinding extends PaymentBinding {
    public ViewholderPaymentMethodItemLastuseBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderPaymentMethodItemLastuseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderPaymentMethodItemLastuseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_payment_method_item_lastuse, parent, attachToParent);
    }

    public static ViewholderPaymentMethodItemLastuseBinding bind(View view) {
        return (ViewholderPaymentMethodItemLastuseBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_payment_method_item_lastuse);
    }
}
