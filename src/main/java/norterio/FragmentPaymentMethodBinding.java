package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_payment_method (res/layout/pay_fragment_payment_method.xml): a part of the payment screens that nothing binds yet. */
public class FragmentPaymentMethodBinding extends PaymentBinding {
    public FragmentPaymentMethodBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static FragmentPaymentMethodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.fragment_payment_method, parent, attachToParent);
    }

    public static FragmentPaymentMethodBinding bind(View view) {
        return (FragmentPaymentMethodBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.fragment_payment_method);
    }
}
