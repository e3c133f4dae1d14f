package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_payment_method_section (res/layout/pay_viewholder_payment_method_section.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderPaymentMethodSectionBinding extends PaymentBinding {
    public ViewholderPaymentMethodSectionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderPaymentMethodSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderPaymentMethodSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_payment_method_section, parent, attachToParent);
    }

    public static ViewholderPaymentMethodSectionBinding bind(View view) {
        return (ViewholderPaymentMethodSectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_payment_method_section);
    }
}
