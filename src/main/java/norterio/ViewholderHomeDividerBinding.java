package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_home_divider: its views. */
public class ViewholderHomeDividerBinding extends NoVariableBinding {
    public final android.view.View divider;

    public ViewholderHomeDividerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.divider = root.findViewById(R.id.divider);
    }

    public static ViewholderHomeDividerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_home_divider, root, attachToRoot);
    }

    public static ViewholderHomeDividerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_home_divider, null, false);
    }
}
