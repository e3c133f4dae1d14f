package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_other_bill_advance_edit (res/layout/pay_viewholder_other_bill_advance_edit.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderOtherBillAdvanceEditBinding extends PaymentBinding {
    public ViewholderOtherBillAdvanceEditBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderOtherBillAdvanceEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderOtherBillAdvanceEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_other_bill_advance_edit, parent, attachToParent);
    }

    public static ViewholderOtherBillAdvanceEditBinding bind(View view) {
        return (ViewholderOtherBillAdvanceEditBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_other_bill_advance_edit);
    }
}
