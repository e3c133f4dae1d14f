package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

/** The binding of layout/dialog_fragment_coupon_collect_successfully: my coupons and close. */
public class DialogFragmentCouponCollectSuccessfullyBinding extends LoyaltyScreenBinding {
    public final View buttonMyCoupon;
    public final View buttonClose;

    protected CouponCollectSuccessDialogFragmentViewModel mViewModel;

    public DialogFragmentCouponCollectSuccessfullyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        buttonMyCoupon = root.findViewById(R.id.buttonMyCoupon);
        buttonClose = root.findViewById(R.id.buttonClose);
    }

    public static DialogFragmentCouponCollectSuccessfullyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentCouponCollectSuccessfullyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DialogFragmentCouponCollectSuccessfullyBinding(null, inflateRoot(inflater, R.layout.dialog_fragment_coupon_collect_successfully, parent, attachToParent));
    }

    public CouponCollectSuccessDialogFragmentViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(CouponCollectSuccessDialogFragmentViewModel viewModel) {
        mViewModel = viewModel;
        bindWhenReady();
    }

    @Override
    protected boolean isReady() {
        return mViewModel != null;
    }

    @Override
    protected void onBind(LifecycleOwner owner) {
        CouponCollectSuccessDialogFragmentViewModel viewModel = mViewModel;
        buttonMyCoupon.setOnClickListener(v -> viewModel.onMyCouponClicked());
        buttonClose.setOnClickListener(v -> viewModel.onCloseClicked());
    }
}
