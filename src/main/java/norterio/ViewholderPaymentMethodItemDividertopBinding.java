package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_payment_method_item_dividertop (res/layout/pay_viewholder_payment_method_item_dividertop.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderPaymentMethodItemDividertopBinding extends PaymentBinding {
    public ViewholderPaymentMethodItemDividertopBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderPaymentMethodItemDividertopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderPaymentMethodItemDividertopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_payment_method_item_dividertop, parent, attachToParent);
    }

    public static ViewholderPaymentMethodItemDividertopBinding bind(View view) {
        return (ViewholderPaymentMethodItemDividertopBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_payment_method_item_dividertop);
    }
}
