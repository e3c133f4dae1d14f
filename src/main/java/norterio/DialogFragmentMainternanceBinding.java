package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/dialog_fragment_mainternance. */
public class DialogFragmentMainternanceBinding extends NoVariableBinding {

    public DialogFragmentMainternanceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
