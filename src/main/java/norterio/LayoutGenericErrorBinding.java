package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/layout_generic_error, which binds nothing. */
public class LayoutGenericErrorBinding extends StaticLayoutBinding {
    public LayoutGenericErrorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
