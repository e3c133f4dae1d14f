package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_payment_method_item_divider (res/layout/pay_viewholder_payment_method_item_divider.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderPaymentMethodItemDividerBinding extends PaymentBinding {
    public ViewholderPaymentMethodItemDividerBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderPaymentMethodItemDividerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderPaymentMethodItemDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_payment_method_item_divider, parent, attachToParent);
    }

    public static ViewholderPaymentMethodItemDividerBinding bind(View view) {
        return (ViewholderPaymentMethodItemDividerBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_payment_method_item_divider);
    }
}
