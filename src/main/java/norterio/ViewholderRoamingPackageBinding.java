package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_roaming_package: its views. */
public class ViewholderRoamingPackageBinding extends NoVariableBinding {
    public final android.widget.TextView textTitle;
    public final android.widget.Button buttonRebuy;

    public ViewholderRoamingPackageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.textTitle = root.findViewById(R.id.textTitle);
        this.buttonRebuy = root.findViewById(R.id.buttonRebuy);
    }

    public static ViewholderRoamingPackageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_package, root, attachToRoot);
    }

    public static ViewholderRoamingPackageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_package, null, false);
    }
}
