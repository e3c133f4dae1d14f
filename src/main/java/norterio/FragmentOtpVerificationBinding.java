package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/fragment_otp_verification. */
public class FragmentOtpVerificationBinding extends NoVariableBinding {

    public FragmentOtpVerificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
