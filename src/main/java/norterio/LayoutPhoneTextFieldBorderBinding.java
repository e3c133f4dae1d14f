package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/layout_phone_text_field_border. */
public class LayoutPhoneTextFieldBorderBinding extends PhoneTextFieldBorderBinding {

    public LayoutPhoneTextFieldBorderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
