package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_bill_detail_divider (res/layout/pay_viewholder_bill_detail_divider.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderBillDetailDividerBinding extends PaymentBinding {
    public ViewholderBillDetailDividerBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderBillDetailDividerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderBillDetailDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_bill_detail_divider, parent, attachToParent);
    }

    public static ViewholderBillDetailDividerBinding bind(View view) {
        return (ViewholderBillDetailDividerBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_bill_detail_divider);
    }
}
