package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/layout_section_header, which binds nothing. */
public class LayoutSectionHeaderBinding extends StaticLayoutBinding {
    public LayoutSectionHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
