package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_topup_number_my_number_empty (res/layout/pay_viewholder_topup_number_my_number_empty.xml): no own numbers. */
public class ViewholderTopupNumberMyNumberEmptyBinding extends PaymentBinding {
    public final android.widget.TextView emptyText;

    public ViewholderTopupNumberMyNumberEmptyBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.emptyText = root.findViewById(R.id.pay_empty_text);
    }

    public static ViewholderTopupNumberMyNumberEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderTopupNumberMyNumberEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_topup_number_my_number_empty, parent, attachToParent);
    }

    public static ViewholderTopupNumberMyNumberEmptyBinding bind(View view) {
        return (ViewholderTopupNumberMyNumberEmptyBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_topup_number_my_number_empty);
    }
}
