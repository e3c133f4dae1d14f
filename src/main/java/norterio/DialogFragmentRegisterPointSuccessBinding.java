package norterio;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/dialog_fragment_register_point_success: its close button. */
public class DialogFragmentRegisterPointSuccessBinding extends NoVariableBinding {
    public final View closeButton;

    public DialogFragmentRegisterPointSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        closeButton = root.findViewById(R.id.closeButton);
    }

    public static DialogFragmentRegisterPointSuccessBinding inflate(LayoutInflater inflater) {
        return new DialogFragmentRegisterPointSuccessBinding(null,
                LoyaltyScreenBinding.inflateRoot(inflater, R.layout.dialog_fragment_register_point_success, null, false));
    }
}
