package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_other_bill_advance (res/layout/pay_viewholder_other_bill_advance.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderOtherBillAdvanceBinding extends PaymentBinding {
    public ViewholderOtherBillAdvanceBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderOtherBillAdvanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderOtherBillAdvanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_other_bill_advance, parent, attachToParent);
    }

    public static ViewholderOtherBillAdvanceBinding bind(View view) {
        return (ViewholderOtherBillAdvanceBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_other_bill_advance);
    }
}
