package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_review_payment_number (res/layout/pay_viewholder_review_payment_number.xml): a line of the payment review. */
public class ViewholderReviewPaymentNumberBinding extends PaymentBinding {
    public final android.widget.TextView reviewTitle;
    public final android.widget.TextView reviewValue;

    public ViewholderReviewPaymentNumberBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.reviewTitle = root.findViewById(R.id.pay_review_title);
        this.reviewValue = root.findViewById(R.id.pay_review_value);
    }

    public static ViewholderReviewPaymentNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderReviewPaymentNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_review_payment_number, parent, attachToParent);
    }

    public static ViewholderReviewPaymentNumberBinding bind(View view) {
        return (ViewholderReviewPaymentNumberBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_review_payment_number);
    }
}
