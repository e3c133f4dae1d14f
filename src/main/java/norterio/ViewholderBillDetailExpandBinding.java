package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_bill_detail_expand (res/layout/pay_viewholder_bill_detail_expand.xml): the button that shows a bill's invoices. */
public class ViewholderBillDetailExpandBinding extends PaymentBinding {
    public final android.widget.Button expandButton;

    public ViewholderBillDetailExpandBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.expandButton = root.findViewById(R.id.pay_expand_button);
    }

    public static ViewholderBillDetailExpandBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderBillDetailExpandBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_bill_detail_expand, parent, attachToParent);
    }

    public static ViewholderBillDetailExpandBinding bind(View view) {
        return (ViewholderBillDetailExpandBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_bill_detail_expand);
    }
}
