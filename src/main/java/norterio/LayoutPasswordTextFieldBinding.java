package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/layout_password_text_field. */
public class LayoutPasswordTextFieldBinding extends PasswordTextFieldBinding {

    public LayoutPasswordTextFieldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
