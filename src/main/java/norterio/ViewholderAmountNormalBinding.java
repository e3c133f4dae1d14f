package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_amount_normal (res/layout/pay_viewholder_amount_normal.xml): a top-up amount. */
public class ViewholderAmountNormalBinding extends PaymentBinding {
    public final android.widget.TextView amountText;
    public final android.widget.TextView amountMessage;

    public ViewholderAmountNormalBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.amountText = root.findViewById(R.id.pay_amount_text);
        this.amountMessage = root.findViewById(R.id.pay_amount_message);
    }

    public static ViewholderAmountNormalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderAmountNormalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_amount_normal, parent, attachToParent);
    }

    public static ViewholderAmountNormalBinding bind(View view) {
        return (ViewholderAmountNormalBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_amount_normal);
    }
}
