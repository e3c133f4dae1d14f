package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout/payment_method_fragment (the package's payment-method page, with its review sheet). */
public class PaymentMethodFragmentBinding extends PkgBinding {
    public final View layoutServerDown;
    public final TextView textServerDown;
    public final View buttonCloseServerDown;
    public final TextView tvUserTypeMessage;
    public final RecyclerView rvPaymentMethod;
    public final TextView tvTotalPK;
    public final Button btContinue;
    public final View reviewScrim;
    public final LayoutPaymentReviewBottomsheetBinding reviewPaymentBottomSheet;
    protected PackagePaymentMethodViewModel mVm;
    protected boolean mIsBottomSheetVisible;
    protected boolean mIsPaymentSelected;

    public PaymentMethodFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.layoutServerDown = root.findViewById(R.id.layoutServerDown);
        this.textServerDown = root.findViewById(R.id.textServerDown);
        this.buttonCloseServerDown = root.findViewById(R.id.buttonCloseServerDown);
        this.tvUserTypeMessage = root.findViewById(R.id.tvUserTypeMessage);
        this.rvPaymentMethod = root.findViewById(R.id.rvPaymentMethod);
        this.tvTotalPK = root.findViewById(R.id.tvTotalPK);
        this.btContinue = root.findViewById(R.id.btContinue);
        this.reviewScrim = root.findViewById(R.id.reviewScrim);
        this.reviewPaymentBottomSheet = new LayoutPaymentReviewBottomsheetBinding(component, root.findViewById(R.id.reviewPaymentBottomSheet));
    }

    public static PaymentMethodFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.payment_method_fragment, null, false);
    }

    public static PaymentMethodFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.payment_method_fragment, parent, attachToParent);
    }

    public static PaymentMethodFragmentBinding bind(View view) {
        return (PaymentMethodFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.payment_method_fragment);
    }

    public void setVm(PackagePaymentMethodViewModel vm) {
        this.mVm = vm;
        reviewPaymentBottomSheet.setVm(vm);
        changed();
    }

    public PackagePaymentMethodViewModel getVm() {
        return mVm;
    }

    public void setIsBottomSheetVisible(boolean visible) {
        this.mIsBottomSheetVisible = visible;
        changed();
    }

    public boolean getIsBottomSheetVisible() {
        return mIsBottomSheetVisible;
    }

    public void setIsPaymentSelected(boolean selected) {
        this.mIsPaymentSelected = selected;
        changed();
    }

    public boolean getIsPaymentSelected() {
        return mIsPaymentSelected;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        reviewPaymentBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void bindViews() {
        btContinue.setEnabled(mIsPaymentSelected);
        show(reviewScrim, mIsBottomSheetVisible);
        PackagePaymentMethodViewModel vm = mVm;
        if (vm != null) {
            String message = live(vm.userTypeMessage());
            text(tvUserTypeMessage, message);
            show(tvUserTypeMessage, message != null && !message.isEmpty());
        }
    }
}
