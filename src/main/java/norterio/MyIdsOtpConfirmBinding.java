package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout/fragment_my_ids_otp_confirm: the OTP's reference, the seconds left, the
 * OTP field (to the view model's otp), the confirm button, and resending once the time is up.
 */
public class MyIdsOtpConfirmBinding extends PkgBinding {
    public final TextView referenceText;
    public final TextView timerText;
    public final EditText otpField;
    public final Button confirmButton;
    public final Button resendButton;
    protected MyIdsOtpConfirmViewModel mViewModel;

    public MyIdsOtpConfirmBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.referenceText = root.findViewById(R.id.my_ids_confirm_otp_reference);
        this.timerText = root.findViewById(R.id.my_ids_confirm_otp_timer);
        this.otpField = root.findViewById(R.id.my_ids_confirm_otp_field);
        this.confirmButton = root.findViewById(R.id.my_ids_confirm_otp_button);
        this.resendButton = root.findViewById(R.id.my_ids_confirm_otp_resend);
        typedInto(otpField, () -> mViewModel == null ? null : mViewModel.getOtp());
    }

    public static MyIdsOtpConfirmBinding inflate(LayoutInflater inflater) {
        return new MyIdsOtpConfirmBinding(null, inflater.inflate(R.layout.fragment_my_ids_otp_confirm, null, false));
    }

    public void setViewModel(MyIdsOtpConfirmViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public MyIdsOtpConfirmViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        MyIdsOtpConfirmViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        String reference = live(vm.getReferenceNumber());
        text(referenceText, getRoot().getContext().getString(R.string.my_ids_otp_reference, reference == null ? "" : reference));
        text(timerText, live(vm.getTimerText()));
        boolean running = Boolean.TRUE.equals(live(vm.isTimerRunning()));
        show(timerText, running);
        resendButton.setEnabled(!running);
        String otp = live(vm.getOtp());
        confirmButton.setEnabled(otp != null && !otp.isEmpty());
        confirmButton.setOnClickListener(v -> vm.onConfirm());
        resendButton.setOnClickListener(v -> vm.onResend());
    }
}
