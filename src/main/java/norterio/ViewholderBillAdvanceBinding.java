package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_bill_advance (res/layout/pay_viewholder_bill_advance.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderBillAdvanceBinding extends PaymentBinding {
    public ViewholderBillAdvanceBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderBillAdvanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderBillAdvanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_bill_advance, parent, attachToParent);
    }

    public static ViewholderBillAdvanceBinding bind(View view) {
        return (ViewholderBillAdvanceBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_bill_advance);
    }
}
