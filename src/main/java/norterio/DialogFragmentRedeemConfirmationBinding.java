package norterio;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_fragment_redeem_confirmation. */
public class DialogFragmentRedeemConfirmationBinding extends PkgBinding {
    public final android.widget.TextView tvRedeemCode;
    public final android.widget.TextView tvRedeemError;
    public final android.widget.Button btnConfirm;
    public final android.widget.Button btnClose;
    protected RedeemConfirmationDialogFragmentViewModel mVm;

    public DialogFragmentRedeemConfirmationBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.tvRedeemCode = root.findViewById(R.id.tvRedeemCode);
        this.tvRedeemError = root.findViewById(R.id.tvRedeemError);
        this.btnConfirm = root.findViewById(R.id.btnConfirm);
        this.btnClose = root.findViewById(R.id.btnClose);
    }

    public static DialogFragmentRedeemConfirmationBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_redeem_confirmation, null, false);
    }

    public void setVm(RedeemConfirmationDialogFragmentViewModel vm) {
        this.mVm = vm;
        changed();
    }

    public RedeemConfirmationDialogFragmentViewModel getVm() {
        return mVm;
    }

    @Override
    protected void bindViews() {
        RedeemConfirmationDialogFragmentViewModel vm = mVm;
        if (vm == null) return;
        tvRedeemCode.setText(live(vm.getCode()));
        String error = live(vm.getErrorMessage());
        tvRedeemError.setText(error);
        tvRedeemError.setVisibility(error == null || error.isEmpty() ? View.GONE : View.VISIBLE);
        Boolean loading = live(vm.isLoading());
        btnConfirm.setEnabled(loading == null || !loading);
        btnConfirm.setOnClickListener(v -> vm.onConfirm());
        btnClose.setOnClickListener(v -> vm.onClose());
    }
}
