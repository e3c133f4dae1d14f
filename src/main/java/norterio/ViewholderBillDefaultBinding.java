package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_bill_default (res/layout/pay_viewholder_bill_default.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderBillDefaultBinding extends PaymentBinding {
    public ViewholderBillDefaultBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderBillDefaultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderBillDefaultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_bill_default, parent, attachToParent);
    }

    public static ViewholderBillDefaultBinding bind(View view) {
        return (ViewholderBillDefaultBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_bill_default);
    }
}
