package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_review_payment_advance_pay (res/layout/pay_viewholder_review_payment_advance_pay.xml): a line of the payment review. */
public class ViewholderReviewPaymentAdvancePayBinding extends PaymentBinding {
    public final android.widget.TextView reviewTitle;
    public final android.widget.TextView reviewValue;

    public ViewholderReviewPaymentAdvancePayBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.reviewTitle = root.findViewById(R.id.pay_review_title);
        this.reviewValue = root.findViewById(R.id.pay_review_value);
    }

    public static ViewholderReviewPaymentAdvancePayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderReviewPaymentAdvancePayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_review_payment_advance_pay, parent, attachToParent);
    }

    public static ViewholderReviewPaymentAdvancePayBinding bind(View view) {
        return (ViewholderReviewPaymentAdvancePayBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_review_payment_advance_pay);
    }
}
