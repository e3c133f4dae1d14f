package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/layout_list_selection, which binds nothing. */
public class LayoutListSelectionBinding extends StaticLayoutBinding {
    public LayoutListSelectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
