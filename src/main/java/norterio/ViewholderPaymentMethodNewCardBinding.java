package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_payment_method_new_card. */
public class ViewholderPaymentMethodNewCardBinding extends PkgBinding {


    public ViewholderPaymentMethodNewCardBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderPaymentMethodNewCardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_payment_method_new_card, null, false);
    }

    public static ViewholderPaymentMethodNewCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_payment_method_new_card, parent, attachToParent);
    }

    public static ViewholderPaymentMethodNewCardBinding bind(View view) {
        return (ViewholderPaymentMethodNewCardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_payment_method_new_card);
    }

}
