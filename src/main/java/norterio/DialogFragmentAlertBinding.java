package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/dialog_fragment_alert. */
public class DialogFragmentAlertBinding extends AlertDialogBinding {

    public DialogFragmentAlertBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
