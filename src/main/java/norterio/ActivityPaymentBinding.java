package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/activity_payment (res/layout/activity_payment.xml): the payment screen: its navigation host. */
public class ActivityPaymentBinding extends PaymentBinding {
    public ActivityPaymentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ActivityPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.activity_payment, parent, attachToParent);
    }

    public static ActivityPaymentBinding bind(View view) {
        return (ActivityPaymentBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.activity_payment);
    }
}
