package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_bill_detail_more_number (res/layout/pay_viewholder_bill_detail_more_number.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderBillDetailMoreNumberBinding extends PaymentBinding {
    public ViewholderBillDetailMoreNumberBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderBillDetailMoreNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderBillDetailMoreNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_bill_detail_more_number, parent, attachToParent);
    }

    public static ViewholderBillDetailMoreNumberBinding bind(View view) {
        return (ViewholderBillDetailMoreNumberBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_bill_detail_more_number);
    }
}
