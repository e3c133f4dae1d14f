package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_more_option (res/layout/pay_viewholder_more_option.xml): the button that shows more amounts. */
public class ViewholderMoreOptionBinding extends PaymentBinding {
    public final android.widget.TextView moreText;

    public ViewholderMoreOptionBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.moreText = root.findViewById(R.id.pay_more_text);
    }

    public static ViewholderMoreOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderMoreOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_more_option, parent, attachToParent);
    }

    public static ViewholderMoreOptionBinding bind(View view) {
        return (ViewholderMoreOptionBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_more_option);
    }
}
