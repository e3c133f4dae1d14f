package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_bill_detail_content (res/layout/pay_viewholder_bill_detail_content.xml): an invoice of a bill: its cycle, due date and balance. */
public class ViewholderBillDetailContentBinding extends PaymentBinding {
    public final android.widget.TextView detailCycle;
    public final android.widget.TextView detailDueDate;
    public final android.widget.TextView detailBalance;

    public ViewholderBillDetailContentBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.detailCycle = root.findViewById(R.id.pay_detail_cycle);
        this.detailDueDate = root.findViewById(R.id.pay_detail_due_date);
        this.detailBalance = root.findViewById(R.id.pay_detail_balance);
    }

    public static ViewholderBillDetailContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderBillDetailContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_bill_detail_content, parent, attachToParent);
    }

    public static ViewholderBillDetailContentBinding bind(View view) {
        return (ViewholderBillDetailContentBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_bill_detail_content);
    }
}
