package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/layout_toolbar. */
public class LayoutToolbarBinding extends NoVariableBinding {

    public LayoutToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
