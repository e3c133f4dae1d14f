package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_payment_method_item (res/layout/pay_viewholder_payment_method_item.xml): a way to pay: its icon, name, number and whether it is chosen. */
public class ViewholderPaymentMethodItemBinding extends PaymentBinding {
    public final android.widget.ImageView methodIcon;
    public final android.widget.TextView methodName;
    public final android.widget.TextView methodNumber;
    public final android.widget.RadioButton methodRadio;

    public ViewholderPaymentMethodItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.methodIcon = root.findViewById(R.id.pay_method_icon);
        this.methodName = root.findViewById(R.id.pay_method_name);
        this.methodNumber = root.findViewById(R.id.pay_method_number);
        this.methodRadio = root.findViewById(R.id.pay_method_radio);
    }

    public static ViewholderPaymentMethodItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderPaymentMethodItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_payment_method_item, parent, attachToParent);
    }

    public static ViewholderPaymentMethodItemBinding bind(View view) {
        return (ViewholderPaymentMethodItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_payment_method_item);
    }
}
