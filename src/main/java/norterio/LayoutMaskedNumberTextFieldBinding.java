package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/layout_masked_number_text_field. */
public class LayoutMaskedNumberTextFieldBinding extends PhoneTextFieldBinding {

    public LayoutMaskedNumberTextFieldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
