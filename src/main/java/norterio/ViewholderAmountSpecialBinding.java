package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_amount_special (res/layout/pay_viewholder_amount_special.xml): a top-up amount. */
public class ViewholderAmountSpecialBinding extends PaymentBinding {
    public final android.widget.TextView amountText;
    public final android.widget.TextView amountMessage;

    public ViewholderAmountSpecialBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.amountText = root.findViewById(R.id.pay_amount_text);
        this.amountMessage = root.findViewById(R.id.pay_amount_message);
    }

    public static ViewholderAmountSpecialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderAmountSpecialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_amount_special, parent, attachToParent);
    }

    public static ViewholderAmountSpecialBinding bind(View view) {
        return (ViewholderAmountSpecialBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_amount_special);
    }
}
