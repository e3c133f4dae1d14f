package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/layout_loading_with_dim, which binds nothing. */
public class LayoutLoadingWithDimBinding extends StaticLayoutBinding {
    public LayoutLoadingWithDimBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
