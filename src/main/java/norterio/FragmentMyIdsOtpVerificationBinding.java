package norterio;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of layout/fragment_my_ids_otp_verification: the OTP's reference, the seconds left,
 * the OTP field (to the view model's otp), the confirm button, and resending once the time is up.
 */
public class FragmentMyIdsOtpVerificationBinding extends PkgBinding {
    public final TextView referenceText;
    public final TextView countdownText;
    public final EditText otpField;
    public final Button confirmButton;
    public final Button resendButton;
    protected MyIdsOtpVerificationFragmentViewModel mViewModel;

    public FragmentMyIdsOtpVerificationBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.referenceText = root.findViewById(R.id.my_ids_otp_reference);
        this.countdownText = root.findViewById(R.id.my_ids_otp_countdown);
        this.otpField = root.findViewById(R.id.my_ids_otp_field);
        this.confirmButton = root.findViewById(R.id.my_ids_otp_confirm);
        this.resendButton = root.findViewById(R.id.my_ids_otp_resend);
        otpField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MyIdsOtpVerificationFragmentViewModel vm = mViewModel;
                if (vm != null && !s.toString().equals(vm.getOtp().getValue())) {
                    vm.getOtp().setValue(s.toString());
                }
            }
        });
    }

    public static FragmentMyIdsOtpVerificationBinding inflate(LayoutInflater inflater) {
        return new FragmentMyIdsOtpVerificationBinding(null, inflater.inflate(R.layout.fragment_my_ids_otp_verification, null, false));
    }

    public void setViewModel(MyIdsOtpVerificationFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public MyIdsOtpVerificationFragmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected void bindViews() {
        MyIdsOtpVerificationFragmentViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        String reference = live(vm.getReferenceNumber());
        text(referenceText, getRoot().getContext().getString(R.string.my_ids_otp_reference, reference == null ? "" : reference));
        text(countdownText, live(vm.getCountdownSeconds()));
        boolean running = Boolean.TRUE.equals(live(vm.getCountdownRunning()));
        show(countdownText, running);
        resendButton.setEnabled(!running);
        String otp = live(vm.getOtp());
        confirmButton.setEnabled(otp != null && !otp.isEmpty());
        confirmButton.setOnClickListener(v -> vm.onConfirm());
        resendButton.setOnClickListener(v -> vm.onResend());
    }
}
