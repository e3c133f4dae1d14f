package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/layout_shadow_toolbar_statusbar, which binds nothing. */
public class LayoutShadowToolbarStatusbarBinding extends StaticLayoutBinding {
    public LayoutShadowToolbarStatusbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
