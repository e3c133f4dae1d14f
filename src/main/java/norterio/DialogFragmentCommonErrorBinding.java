package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/dialog_fragment_common_error. */
public class DialogFragmentCommonErrorBinding extends CommonErrorDialogBinding {

    public DialogFragmentCommonErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
