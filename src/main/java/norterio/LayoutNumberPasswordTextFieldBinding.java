package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/layout_number_password_text_field. */
public class LayoutNumberPasswordTextFieldBinding extends NumberPasswordTextFieldBinding {

    public LayoutNumberPasswordTextFieldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
