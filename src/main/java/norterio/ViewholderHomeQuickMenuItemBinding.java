package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_home_quick_menu_item: its views. */
public class ViewholderHomeQuickMenuItemBinding extends NoVariableBinding {
    public final android.widget.ImageView imageMenu;
    public final android.widget.TextView textMenu;

    public ViewholderHomeQuickMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.imageMenu = root.findViewById(R.id.imageMenu);
        this.textMenu = root.findViewById(R.id.textMenu);
    }

    public static ViewholderHomeQuickMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_home_quick_menu_item, root, attachToRoot);
    }

    public static ViewholderHomeQuickMenuItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_home_quick_menu_item, null, false);
    }
}
