package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/fragment_select_otp_method. */
public class FragmentSelectOtpMethodBinding extends NoVariableBinding {

    public FragmentSelectOtpMethodBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
