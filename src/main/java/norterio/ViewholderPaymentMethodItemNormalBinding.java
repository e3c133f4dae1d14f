package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_payment_method_item_normal (res/layout/pay_viewholder_payment_method_item_normal.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderPaymentMethodItemNormalBinding extends PaymentBinding {
    public ViewholderPaymentMethodItemNormalBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderPaymentMethodItemNormalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderPaymentMethodItemNormalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_payment_method_item_normal, parent, attachToParent);
    }

    public static ViewholderPaymentMethodItemNormalBinding bind(View view) {
        return (ViewholderPaymentMethodItemNormalBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_payment_method_item_normal);
    }
}
