package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/layout_generic_error_card, which binds nothing. */
public class LayoutGenericErrorCardBinding extends StaticLayoutBinding {
    public LayoutGenericErrorCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
