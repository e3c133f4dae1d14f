package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_bill_detail_collapse (res/layout/pay_viewholder_bill_detail_collapse.xml): the button that hides a bill's invoices. */
public class ViewholderBillDetailCollapseBinding extends PaymentBinding {
    public final android.widget.Button collapseButton;

    public ViewholderBillDetailCollapseBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.collapseButton = root.findViewById(R.id.pay_collapse_button);
    }

    public static ViewholderBillDetailCollapseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderBillDetailCollapseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_bill_detail_collapse, parent, attachToParent);
    }

    public static ViewholderBillDetailCollapseBinding bind(View view) {
        return (ViewholderBillDetailCollapseBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_bill_detail_collapse);
    }
}
