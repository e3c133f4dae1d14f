package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_bill_detail_number (res/layout/pay_viewholder_bill_detail_number.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderBillDetailNumberBinding extends PaymentBinding {
    public ViewholderBillDetailNumberBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderBillDetailNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderBillDetailNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_bill_detail_number, parent, attachToParent);
    }

    public static ViewholderBillDetailNumberBinding bind(View view) {
        return (ViewholderBillDetailNumberBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_bill_detail_number);
    }
}
