package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_bill (res/layout/pay_viewholder_bill.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderBillBinding extends PaymentBinding {
    public ViewholderBillBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderBillBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderBillBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_bill, parent, attachToParent);
    }

    public static ViewholderBillBinding bind(View view) {
        return (ViewholderBillBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_bill);
    }
}
