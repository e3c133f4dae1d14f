package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_payment_review_bottomsheet. */
public class LayoutPaymentReviewBottomsheetBinding extends PkgBinding {


    public LayoutPaymentReviewBottomsheetBinding(DataBindingComponent component, View root) {
        super(component, root);

    }

    public static LayoutPaymentReviewBottomsheetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_payment_review_bottomsheet, null, false);
    }

    public static LayoutPaymentReviewBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_payment_review_bottomsheet, parent, attachToParent);
    }

    public static LayoutPaymentReviewBottomsheetBinding bind(View view) {
        return (LayoutPaymentReviewBottomsheetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_payment_review_bottomsheet);
    }

}
