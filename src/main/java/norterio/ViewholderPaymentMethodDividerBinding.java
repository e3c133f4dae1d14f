package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_payment_method_divider. */
public class ViewholderPaymentMethodDividerBinding extends PkgBinding {


    public ViewholderPaymentMethodDividerBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderPaymentMethodDividerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_payment_method_divider, null, false);
    }

    public static ViewholderPaymentMethodDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_payment_method_divider, parent, attachToParent);
    }

    public static ViewholderPaymentMethodDividerBinding bind(View view) {
        return (ViewholderPaymentMethodDividerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_payment_method_divider);
    }

}
