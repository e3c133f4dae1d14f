package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_payment_review_bottom_sheet (res/layout/pay_layout_payment_review_bottom_sheet.xml): the review of a payment: what is paid and the pay button. */
public class LayoutPaymentReviewBottomSheetBinding extends PaymentBinding {
    public final androidx.recyclerview.widget.RecyclerView reviewList;
    public final android.widget.Button payButton;
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    public LayoutPaymentReviewBottomSheetBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.reviewList = root.findViewById(R.id.pay_review_list);
        this.payButton = root.findViewById(R.id.pay_pay_button);
        reviewList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(root.getContext()));
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter v) {
        mAdapter = v;
        reviewList.setAdapter(v);
    }

    public static LayoutPaymentReviewBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutPaymentReviewBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, PaymentLayout.layout_payment_review_bottom_sheet, parent, attachToParent);
    }

    public static LayoutPaymentReviewBottomSheetBinding bind(View view) {
        return (LayoutPaymentReviewBottomSheetBinding) bind(DataBindingUtil.getDefaultComponent(), view, PaymentLayout.layout_payment_review_bottom_sheet);
    }
}
