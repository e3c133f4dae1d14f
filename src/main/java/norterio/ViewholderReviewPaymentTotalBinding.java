package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_review_payment_total (res/layout/pay_viewholder_review_payment_total.xml): a line of the payment review. */
public class ViewholderReviewPaymentTotalBinding extends PaymentBinding {
    public final android.widget.TextView reviewTitle;
    public final android.widget.TextView reviewValue;

    public ViewholderReviewPaymentTotalBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.reviewTitle = root.findViewById(R.id.pay_review_title);
        this.reviewValue = root.findViewById(R.id.pay_review_value);
    }

    public static ViewholderReviewPaymentTotalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderReviewPaymentTotalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_review_payment_total, parent, attachToParent);
    }

    public static ViewholderReviewPaymentTotalBinding bind(View view) {
        return (ViewholderReviewPaymentTotalBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_review_payment_total);
    }
}
