package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/layout_enable_text_field. */
public class LayoutEnableTextFieldBinding extends EnableTextFieldBinding {

    public LayoutEnableTextFieldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
