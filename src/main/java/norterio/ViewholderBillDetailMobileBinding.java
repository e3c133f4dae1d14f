package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_bill_detail_mobile (res/layout/pay_viewholder_bill_detail_mobile.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderBillDetailMobileBinding extends PaymentBinding {
    public ViewholderBillDetailMobileBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderBillDetailMobileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderBillDetailMobileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_bill_detail_mobile, parent, attachToParent);
    }

    public static ViewholderBillDetailMobileBinding bind(View view) {
        return (ViewholderBillDetailMobileBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_bill_detail_mobile);
    }
}
