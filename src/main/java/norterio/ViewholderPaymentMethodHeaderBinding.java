package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_payment_method_header. */
public class ViewholderPaymentMethodHeaderBinding extends PkgBinding {


    public ViewholderPaymentMethodHeaderBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderPaymentMethodHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_payment_method_header, null, false);
    }

    public static ViewholderPaymentMethodHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_payment_method_header, parent, attachToParent);
    }

    public static ViewholderPaymentMethodHeaderBinding bind(View view) {
        return (ViewholderPaymentMethodHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_payment_method_header);
    }

}
