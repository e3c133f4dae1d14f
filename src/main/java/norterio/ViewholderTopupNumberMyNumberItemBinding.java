package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_topup_number_my_number_item (res/layout/pay_viewholder_topup_number_my_number_item.xml): an own number. */
public class ViewholderTopupNumberMyNumberItemBinding extends PaymentBinding {
    public final android.widget.TextView myNumber;
    public final android.widget.CheckBox myNumberCheck;

    public ViewholderTopupNumberMyNumberItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.myNumber = root.findViewById(R.id.pay_my_number);
        this.myNumberCheck = root.findViewById(R.id.pay_my_number_check);
    }

    public static ViewholderTopupNumberMyNumberItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderTopupNumberMyNumberItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_topup_number_my_number_item, parent, attachToParent);
    }

    public static ViewholderTopupNumberMyNumberItemBinding bind(View view) {
        return (ViewholderTopupNumberMyNumberItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_topup_number_my_number_item);
    }
}
