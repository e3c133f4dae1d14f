package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/viewholder_slidemenu_profile_item, as the data binding generator shapes it. */
public abstract class ViewholderSlidemenuProfileItemBinding extends ViewDataBinding {
    public final android.widget.ImageView imgIcon;
    public final android.widget.TextView txtName;

    protected ViewholderSlidemenuProfileItemBinding(Object component, View root, int localFieldCount, android.widget.ImageView imgIcon, android.widget.TextView txtName) {
        super(component, root, localFieldCount);
        this.imgIcon = imgIcon;
        this.txtName = txtName;
    }

    public static ViewholderSlidemenuProfileItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_slidemenu_profile_item, root, attachToRoot);
    }

    public static ViewholderSlidemenuProfileItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_slidemenu_profile_item, null, false);
    }

    public static ViewholderSlidemenuProfileItemBinding bind(View view) {
        return (ViewholderSlidemenuProfileItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.viewholder_slidemenu_profile_item);
    }
}
