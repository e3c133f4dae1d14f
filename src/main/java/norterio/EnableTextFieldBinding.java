package norterio;

import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;

/** A text field with a clear icon at its end. */
public abstract class EnableTextFieldBinding extends TextFieldBinding {
    public final EditText enableTextField;

    protected EnableTextFieldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (EditText) root.findViewById(R.id.enableTextField), null, true);
        this.enableTextField = root.findViewById(R.id.enableTextField);
    }
}
