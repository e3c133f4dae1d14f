package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_payment_method_banner_item (res/layout/pay_viewholder_payment_method_banner_item.xml): a part of the payment screens that nothing binds yet. */
public class ViewholderPaymentMethodBannerItemBinding extends PaymentBinding {
    public ViewholderPaymentMethodBannerItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderPaymentMethodBannerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderPaymentMethodBannerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_payment_method_banner_item, parent, attachToParent);
    }

    public static ViewholderPaymentMethodBannerItemBinding bind(View view) {
        return (ViewholderPaymentMethodBannerItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_payment_method_banner_item);
    }
}
