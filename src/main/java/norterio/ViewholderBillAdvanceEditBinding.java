package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_bill_advance_edit (res/layout/pay_viewholder_bill_advance_edit.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderBillAdvanceEditBinding extends PaymentBinding {
    public ViewholderBillAdvanceEditBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderBillAdvanceEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderBillAdvanceEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_bill_advance_edit, parent, attachToParent);
    }

    public static ViewholderBillAdvanceEditBinding bind(View view) {
        return (ViewholderBillAdvanceEditBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_bill_advance_edit);
    }
}
