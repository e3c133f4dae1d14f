package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_more_menu_item: its views. */
public class ViewholderMoreMenuItemBinding extends NoVariableBinding {
    public final android.widget.ImageView imageIcon;
    public final android.widget.TextView textName;

    public ViewholderMoreMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.imageIcon = root.findViewById(R.id.imageIcon);
        this.textName = root.findViewById(R.id.textName);
    }

    public static ViewholderMoreMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_more_menu_item, root, attachToRoot);
    }

    public static ViewholderMoreMenuItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_more_menu_item, null, false);
    }
}
