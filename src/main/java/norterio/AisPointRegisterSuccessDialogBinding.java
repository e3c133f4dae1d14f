package norterio;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/dialog_fragment_register_point_success: its close button. */
public class AisPointRegisterSuccessDialogBinding extends NoVariableBinding {
    public final View closeButton;

    public AisPointRegisterSuccessDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        closeButton = root.findViewById(R.id.closeButton);
    }

    public static AisPointRegisterSuccessDialogBinding inflate(LayoutInflater inflater) {
        return new AisPointRegisterSuccessDialogBinding(null,
                LoyaltyScreenBinding.inflateRoot(inflater, R.layout.dialog_fragment_register_point_success, null, false));
    }
}
