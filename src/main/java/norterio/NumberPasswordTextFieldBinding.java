package norterio;

import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;

/** A numeric password field. */
public abstract class NumberPasswordTextFieldBinding extends TextFieldBinding {
    public final EditText etPassword;

    protected NumberPasswordTextFieldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (EditText) root.findViewById(R.id.etPassword), null, false);
        this.etPassword = root.findViewById(R.id.etPassword);
    }

    public String getPassword() {
        return mText;
    }

    /** password is what the input shows. */
    public void setPassword(String password) {
        setText(password);
    }
}
