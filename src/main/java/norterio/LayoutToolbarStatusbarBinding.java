package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/layout_toolbar_statusbar, which binds nothing. */
public class LayoutToolbarStatusbarBinding extends StaticLayoutBinding {
    public LayoutToolbarStatusbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
