package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/dialog_fragment_update_version. */
public class DialogFragmentUpdateVersionBinding extends NoVariableBinding {

    public DialogFragmentUpdateVersionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
