package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_bill_empty_invoice (res/layout/pay_viewholder_bill_empty_invoice.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderBillEmptyInvoiceBinding extends PaymentBinding {
    public ViewholderBillEmptyInvoiceBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderBillEmptyInvoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderBillEmptyInvoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_bill_empty_invoice, parent, attachToParent);
    }

    public static ViewholderBillEmptyInvoiceBinding bind(View view) {
        return (ViewholderBillEmptyInvoiceBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_bill_empty_invoice);
    }
}
