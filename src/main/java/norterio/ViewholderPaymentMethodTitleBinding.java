package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_payment_method_title. */
public class ViewholderPaymentMethodTitleBinding extends PkgBinding {


    public ViewholderPaymentMethodTitleBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static ViewholderPaymentMethodTitleBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_payment_method_title, null, false);
    }

    public static ViewholderPaymentMethodTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_payment_method_title, parent, attachToParent);
    }

    public static ViewholderPaymentMethodTitleBinding bind(View view) {
        return (ViewholderPaymentMethodTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_payment_method_title);
    }

}
