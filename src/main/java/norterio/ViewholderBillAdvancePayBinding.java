package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_bill_advance_pay (res/layout/pay_viewholder_bill_advance_pay.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderBillAdvancePayBinding extends PaymentBinding {
    public ViewholderBillAdvancePayBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderBillAdvancePayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderBillAdvancePayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_bill_advance_pay, parent, attachToParent);
    }

    public static ViewholderBillAdvancePayBinding bind(View view) {
        return (ViewholderBillAdvancePayBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_bill_advance_pay);
    }
}
