package norterio;

import android.view.View;
import android.widget.*;

import androidx.databinding.DataBindingComponent;

/** A password field. */
public abstract class PasswordTextFieldBinding extends TextFieldBinding {
    public final EditText etPassword;

    protected PasswordTextFieldBinding(DataBindingComponent bindingComponent, View root) {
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
