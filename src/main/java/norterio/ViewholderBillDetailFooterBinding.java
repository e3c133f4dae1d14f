package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_bill_detail_footer (res/layout/pay_viewholder_bill_detail_footer.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderBillDetailFooterBinding extends PaymentBinding {
    public ViewholderBillDetailFooterBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderBillDetailFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderBillDetailFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_bill_detail_footer, parent, attachToParent);
    }

    public static ViewholderBillDetailFooterBinding bind(View view) {
        return (ViewholderBillDetailFooterBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_bill_detail_footer);
    }
}
