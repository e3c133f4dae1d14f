package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_payment_method_item_selected (res/layout/pay_viewholder_payment_method_item_selected.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderPaymentMethodItemSelectedBinding extends PaymentBinding {
    public ViewholderPaymentMethodItemSelectedBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderPaymentMethodItemSelectedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderPaymentMethodItemSelectedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_payment_method_item_selected, parent, attachToParent);
    }

    public static ViewholderPaymentMethodItemSelectedBinding bind(View view) {
        return (ViewholderPaymentMethodItemSelectedBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_payment_method_item_selected);
    }
}
