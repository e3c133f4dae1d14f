package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_current_package_item: its views. */
public class ViewholderCurrentPackageItemBinding extends NoVariableBinding {
    public final android.widget.TextView textName;
    public final android.widget.TextView textExpiry;
    public final android.widget.TextView textLink;

    public ViewholderCurrentPackageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.textName = root.findViewById(R.id.textName);
        this.textExpiry = root.findViewById(R.id.textExpiry);
        this.textLink = root.findViewById(R.id.textLink);
    }

    public static ViewholderCurrentPackageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_current_package_item, root, attachToRoot);
    }

    public static ViewholderCurrentPackageItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_current_package_item, null, false);
    }
}
