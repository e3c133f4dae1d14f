package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_amount_normal_selected (res/layout/pay_viewholder_amount_normal_selected.xml): a top-up amount. */
public class ViewholderAmountNormalSelectedBinding extends PaymentBinding {
    public final android.widget.TextView amountText;
    public final android.widget.TextView amountMessage;

    public ViewholderAmountNormalSelectedBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.amountText = root.findViewById(R.id.pay_amount_text);
        this.amountMessage = root.findViewById(R.id.pay_amount_message);
    }

    public static ViewholderAmountNormalSelectedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderAmountNormalSelectedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_amount_normal_selected, parent, attachToParent);
    }

    public static ViewholderAmountNormalSelectedBinding bind(View view) {
        return (ViewholderAmountNormalSelectedBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_amount_normal_selected);
    }
}
