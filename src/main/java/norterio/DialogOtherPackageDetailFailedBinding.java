package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_other_package_detail_failed. */
public class DialogOtherPackageDetailFailedBinding extends PkgBinding {
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvMessage;
    public final android.widget.TextView tvAmount;
    public final android.widget.Button btnClose;
    protected BuyOtherPackageFailedDialogViewModel mViewModel;
    protected boolean mNotEnoughBalance;
    protected String mAmount;
    protected String mMessage;

    public DialogOtherPackageDetailFailedBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvMessage = root.findViewById(R.id.tvMessage);
        this.tvAmount = root.findViewById(R.id.tvAmount);
        this.btnClose = root.findViewById(R.id.btnClose);
    }

    public static DialogOtherPackageDetailFailedBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_other_package_detail_failed, null, false);
    }

    public static DialogOtherPackageDetailFailedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_other_package_detail_failed, parent, attachToParent);
    }

    public static DialogOtherPackageDetailFailedBinding bind(View view) {
        return (DialogOtherPackageDetailFailedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_other_package_detail_failed);
    }

    public void setViewModel(BuyOtherPackageFailedDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public BuyOtherPackageFailedDialogViewModel getViewModel() {
        return mViewModel;
    }

    public void setNotEnoughBalance(boolean notEnoughBalance) {
        this.mNotEnoughBalance = notEnoughBalance;
        changed();
    }

    public boolean getNotEnoughBalance() {
        return mNotEnoughBalance;
    }

    public void setAmount(String amount) {
        this.mAmount = amount;
        changed();
    }

    public String getAmount() {
        return mAmount;
    }

    public void setMessage(String message) {
        this.mMessage = message;
        changed();
    }

    public String getMessage() {
        return mMessage;
    }

    @Override
    protected void bindViews() {
        text(tvMessage, mMessage);
        text(tvAmount, mAmount);
        BuyOtherPackageFailedDialogViewModel vm = mViewModel;
        if (vm != null) {
            btnClose.setOnClickListener(v -> vm.onCloseClick());
        }
    }
}
