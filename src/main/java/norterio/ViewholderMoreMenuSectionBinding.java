package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_more_menu_section: its views. */
public class ViewholderMoreMenuSectionBinding extends NoVariableBinding {
    public final android.widget.TextView textTitle;

    public ViewholderMoreMenuSectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.textTitle = root.findViewById(R.id.textTitle);
    }

    public static ViewholderMoreMenuSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_more_menu_section, root, attachToRoot);
    }

    public static ViewholderMoreMenuSectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_more_menu_section, null, false);
    }
}
