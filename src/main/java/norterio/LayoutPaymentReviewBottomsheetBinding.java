package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/layout_payment_review_bottomsheet. */
public class LayoutPaymentReviewBottomsheetBinding extends PkgBinding {
    public final androidx.recyclerview.widget.RecyclerView rvPaymentSummary;
    public final android.widget.Button btnConfirmReview;
    public final android.widget.Button btnCloseReview;

    public LayoutPaymentReviewBottomsheetBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.rvPaymentSummary = root.findViewById(R.id.rvPaymentSummary);
        this.btnConfirmReview = root.findViewById(R.id.btnConfirmReview);
        this.btnCloseReview = root.findViewById(R.id.btnCloseReview);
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

    protected PackagePaymentMethodViewModel mVm;

    public void setVm(PackagePaymentMethodViewModel vm) {
        this.mVm = vm;
        changed();
    }

    public PackagePaymentMethodViewModel getVm() {
        return mVm;
    }

    @Override
    protected void bindViews() {
        PackagePaymentMethodViewModel vm = mVm;
        if (vm != null) {
            btnConfirmReview.setOnClickListener(v -> vm.onConfirmReviewClicked());
            btnCloseReview.setOnClickListener(v -> vm.onCloseReviewClicked());
        }
    }
}
