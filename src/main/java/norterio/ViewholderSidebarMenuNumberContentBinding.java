package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/viewholder_sidebar_menu_number_content, as the data binding generator shapes it. */
public abstract class ViewholderSidebarMenuNumberContentBinding extends ViewDataBinding {
    public final android.widget.TextView txtNumber;

    protected ViewholderSidebarMenuNumberContentBinding(Object component, View root, int localFieldCount, android.widget.TextView txtNumber) {
        super(component, root, localFieldCount);
        this.txtNumber = txtNumber;
    }

    public static ViewholderSidebarMenuNumberContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_sidebar_menu_number_content, root, attachToRoot);
    }

    public static ViewholderSidebarMenuNumberContentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_sidebar_menu_number_content, null, false);
    }

    public static ViewholderSidebarMenuNumberContentBinding bind(View view) {
        return (ViewholderSidebarMenuNumberContentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_sidebar_menu_number_content);
    }
}
