package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/dialog_fragment_icon_alert. */
public class DialogFragmentIconAlertBinding extends NoVariableBinding {

    public DialogFragmentIconAlertBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
