package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_list_bankname_item (res/layout/pay_viewholder_list_bankname_item.xml): a bank: its name, note and whether it is chosen. */
public class ViewholderListBanknameItemBinding extends PaymentBinding {
    public final android.widget.TextView bankName;
    public final android.widget.TextView bankRemark;
    public final android.widget.RadioButton bankRadio;

    public ViewholderListBanknameItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.bankName = root.findViewById(R.id.pay_bank_name);
        this.bankRemark = root.findViewById(R.id.pay_bank_remark);
        this.bankRadio = root.findViewById(R.id.pay_bank_radio);
    }

    public static ViewholderListBanknameItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderListBanknameItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_list_bankname_item, parent, attachToParent);
    }

    public static ViewholderListBanknameItemBinding bind(View view) {
        return (ViewholderListBanknameItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_list_bankname_item);
    }
}
