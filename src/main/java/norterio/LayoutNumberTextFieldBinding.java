package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/layout_number_text_field. */
public class LayoutNumberTextFieldBinding extends NumberTextFieldBinding {

    public LayoutNumberTextFieldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
