package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_review_payment_detail_divider (res/layout/pay_viewholder_review_payment_detail_divider.xml): a divider of the payment review. */
public class ViewholderReviewPaymentDetailDividerBinding extends PaymentBinding {
    public ViewholderReviewPaymentDetailDividerBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static ViewholderReviewPaymentDetailDividerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewholderReviewPaymentDetailDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.viewholder_review_payment_detail_divider, parent, attachToParent);
    }

    public static ViewholderReviewPaymentDetailDividerBinding bind(View view) {
        return (ViewholderReviewPaymentDetailDividerBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.viewholder_review_payment_detail_divider);
    }
}
