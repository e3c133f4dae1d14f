package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/viewholder_slidebar_menu_number_header, as the data binding generator shapes it. */
public abstract class ViewholderSlidebarMenuNumberHeaderBinding extends ViewDataBinding {
    public final android.widget.TextView txtHeader;

    protected ViewholderSlidebarMenuNumberHeaderBinding(Object component, View root, int localFieldCount, android.widget.TextView txtHeader) {
        super(component, root, localFieldCount);
        this.txtHeader = txtHeader;
    }

    public static ViewholderSlidebarMenuNumberHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_slidebar_menu_number_header, root, attachToRoot);
    }

    public static ViewholderSlidebarMenuNumberHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_slidebar_menu_number_header, null, false);
    }

    public static ViewholderSlidebarMenuNumberHeaderBinding bind(View view) {
        return (ViewholderSlidebarMenuNumberHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_slidebar_menu_number_header);
    }
}
