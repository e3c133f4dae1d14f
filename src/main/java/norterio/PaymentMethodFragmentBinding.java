package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/payment_method_fragment. */
public class PaymentMethodFragmentBinding extends PkgBinding {


    public PaymentMethodFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static PaymentMethodFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.payment_method_fragment, null, false);
    }

    public static PaymentMethodFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.payment_method_fragment, parent, attachToParent);
    }

    public static PaymentMethodFragmentBinding bind(View view) {
        return (PaymentMethodFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.payment_method_fragment);
    }

}
