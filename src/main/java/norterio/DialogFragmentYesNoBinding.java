package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/dialog_fragment_yes_no. */
public class DialogFragmentYesNoBinding extends NoVariableBinding {

    public DialogFragmentYesNoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
