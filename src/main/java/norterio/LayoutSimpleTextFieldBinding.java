package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/layout_simple_text_field. */
public class LayoutSimpleTextFieldBinding extends SimpleTextFieldBinding {

    public LayoutSimpleTextFieldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
