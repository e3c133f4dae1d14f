package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/dialog_fragment_password_format. */
public class DialogFragmentPasswordFormatBinding extends NoVariableBinding {

    public DialogFragmentPasswordFormatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
