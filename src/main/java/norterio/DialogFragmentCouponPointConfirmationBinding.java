package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

/** The binding of layout/dialog_fragment_coupon_point_confirmation: the privilege's condition, confirm and cancel. */
public class DialogFragmentCouponPointConfirmationBinding extends LoyaltyScreenBinding {
    public final TextView textCondition;
    public final View buttonConfirm;
    public final View buttonCancel;

    protected CouponPointConfirmationDialogFragmentViewModel mViewModel;

    public DialogFragmentCouponPointConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        textCondition = root.findViewById(R.id.textCondition);
        buttonConfirm = root.findViewById(R.id.buttonConfirm);
        buttonCancel = root.findViewById(R.id.buttonCancel);
    }

    public static DialogFragmentCouponPointConfirmationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentCouponPointConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DialogFragmentCouponPointConfirmationBinding(null, inflateRoot(inflater, R.layout.dialog_fragment_coupon_point_confirmation, parent, attachToParent));
    }

    public CouponPointConfirmationDialogFragmentViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(CouponPointConfirmationDialogFragmentViewModel viewModel) {
        mViewModel = viewModel;
        bindWhenReady();
    }

    @Override
    protected boolean isReady() {
        return mViewModel != null;
    }

    @Override
    protected void onBind(LifecycleOwner owner) {
        CouponPointConfirmationDialogFragmentViewModel viewModel = mViewModel;
        viewModel.getConfirmationBindingObject().observe(owner, textCondition::setText);
        buttonConfirm.setOnClickListener(v -> viewModel.onConfirmClicked());
        buttonCancel.setOnClickListener(v -> viewModel.onCancelClicked());
    }
}
