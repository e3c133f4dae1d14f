package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_buy_package_detail_failed. */
public class DialogBuyPackageDetailFailedBinding extends PkgBinding {
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvMessage;
    public final android.widget.TextView tvBalance;
    public final android.widget.Button btnClose;

    public DialogBuyPackageDetailFailedBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvMessage = root.findViewById(R.id.tvMessage);
        this.tvBalance = root.findViewById(R.id.tvBalance);
        this.btnClose = root.findViewById(R.id.btnClose);
    }

    public static DialogBuyPackageDetailFailedBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_buy_package_detail_failed, null, false);
    }

    public static DialogBuyPackageDetailFailedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_buy_package_detail_failed, parent, attachToParent);
    }

    public static DialogBuyPackageDetailFailedBinding bind(View view) {
        return (DialogBuyPackageDetailFailedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_buy_package_detail_failed);
    }

    protected BuyPackageFailedDialogViewModel mViewModel;

    public void setViewModel(BuyPackageFailedDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public BuyPackageFailedDialogViewModel getViewModel() {
        return mViewModel;
    }

    protected boolean mNotEnoughBalance;

    public void setNotEnoughBalance(boolean notEnoughBalance) {
        this.mNotEnoughBalance = notEnoughBalance;
        changed();
    }

    public boolean getNotEnoughBalance() {
        return mNotEnoughBalance;
    }

    protected String mBalance;

    public void setBalance(String balance) {
        this.mBalance = balance;
        changed();
    }

    public String getBalance() {
        return mBalance;
    }

    protected String mMessage;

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
        text(tvBalance, mBalance);
        show(tvBalance, mNotEnoughBalance);
        BuyPackageFailedDialogViewModel vm = mViewModel;
        if (vm != null) {
            btnClose.setOnClickListener(v -> vm.onCloseClick());
        }
    }
}
