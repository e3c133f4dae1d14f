package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_fragment_id_card_field (res/layout/pay_dialog_fragment_id_card_field.xml): a part of the payment screens that nothing binds yet. */
public class DialogFragmentIdCardFieldBinding extends PaymentBinding {
    public DialogFragmentIdCardFieldBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static DialogFragmentIdCardFieldBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentIdCardFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.dialog_fragment_id_card_field, parent, attachToParent);
    }

    public static DialogFragmentIdCardFieldBinding bind(View view) {
        return (DialogFragmentIdCardFieldBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.dialog_fragment_id_card_field);
    }
}
