package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_payment_method_with_expire_item (res/layout/pay_viewholder_payment_method_with_expire_item.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderPaymentMethodWithExpireItemBinding extends PaymentBinding {
    public ViewholderPaymentMethodWithExpireItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderPaymentMethodWithExpireItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderPaymentMethodWithExpireItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_payment_method_with_expire_item, parent, attachToParent);
    }

    public static ViewholderPaymentMethodWithExpireItemBinding bind(View view) {
        return (ViewholderPaymentMethodWithExpireItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_payment_method_with_expire_item);
    }
}
