package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_payment_method_item_header (res/layout/pay_viewholder_payment_method_item_header.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderPaymentMethodItemHeaderBinding extends PaymentBinding {
    public ViewholderPaymentMethodItemHeaderBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderPaymentMethodItemHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderPaymentMethodItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_payment_method_item_header, parent, attachToParent);
    }

    public static ViewholderPaymentMethodItemHeaderBinding bind(View view) {
        return (ViewholderPaymentMethodItemHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_payment_method_item_header);
    }
}
