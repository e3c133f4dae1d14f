package norterio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** The binding of layout/layout_bottom_menu_item: the item's icon, title and "new" badge. */
public class LayoutBottomMenuItemBinding extends NoVariableBinding {
    public final ImageView bottomNavItemImageView;
    public final TextView bottomNavItemTitle;
    public final View bottomNavItemNewBadge;

    public LayoutBottomMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        bottomNavItemImageView = root.findViewById(R.id.bottomNavItemImageView);
        bottomNavItemTitle = root.findViewById(R.id.bottomNavItemTitle);
        bottomNavItemNewBadge = root.findViewById(R.id.bottomNavItemNewBadge);
    }
}
