package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_bill_master (res/layout/pay_viewholder_bill_master.xml): the main number's bill: the number, the amount to pay, chosen or not, and its buttons. */
public class ViewholderBillMasterBinding extends PaymentBinding {
    public final android.widget.ImageView billIcon;
    public final android.widget.TextView billNumber;
    public final android.widget.TextView billName;
    public final android.widget.TextView billAmount;
    public final android.widget.CheckBox billCheck;
    public final android.widget.Button billEditButton;
    public final android.widget.Button billAdvanceButton;
    public final android.widget.Button billRemoveButton;

    public ViewholderBillMasterBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.billIcon = root.findViewById(R.id.pay_bill_icon);
        this.billNumber = root.findViewById(R.id.pay_bill_number);
        this.billName = root.findViewById(R.id.pay_bill_name);
        this.billAmount = root.findViewById(R.id.pay_bill_amount);
        this.billCheck = root.findViewById(R.id.pay_bill_check);
        this.billEditButton = root.findViewById(R.id.pay_bill_edit_button);
        this.billAdvanceButton = root.findViewById(R.id.pay_bill_advance_button);
        this.billRemoveButton = root.findViewById(R.id.pay_bill_remove_button);
    }

    public static ViewholderBillMasterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderBillMasterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_bill_master, parent, attachToParent);
    }

    public static ViewholderBillMasterBinding bind(View view) {
        return (ViewholderBillMasterBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_bill_master);
    }
}
