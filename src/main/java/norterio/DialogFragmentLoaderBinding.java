package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/dialog_fragment_loader. */
public class DialogFragmentLoaderBinding extends NoVariableBinding {

    public DialogFragmentLoaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
