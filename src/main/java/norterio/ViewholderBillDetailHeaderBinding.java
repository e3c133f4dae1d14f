package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_bill_detail_header (res/layout/pay_viewholder_bill_detail_header.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderBillDetailHeaderBinding extends PaymentBinding {
    public ViewholderBillDetailHeaderBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderBillDetailHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderBillDetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_bill_detail_header, parent, attachToParent);
    }

    public static ViewholderBillDetailHeaderBinding bind(View view) {
        return (ViewholderBillDetailHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_bill_detail_header);
    }
}
