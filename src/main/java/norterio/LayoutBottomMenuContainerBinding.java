package norterio;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/layout_bottom_menu_container: the row the menu items go in. */
public class LayoutBottomMenuContainerBinding extends NoVariableBinding {
    public final LinearLayout bottomNavContainer;

    public LayoutBottomMenuContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bottomNavContainer = root.findViewById(R.id.bottomNavContainer);
    }
}
