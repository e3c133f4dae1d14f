package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_roaming_status: its views. */
public class ViewholderRoamingStatusBinding extends NoVariableBinding {
    public final android.widget.TextView textStatus;
    public final android.widget.Button buttonControl;

    public ViewholderRoamingStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.textStatus = root.findViewById(R.id.textStatus);
        this.buttonControl = root.findViewById(R.id.buttonControl);
    }

    public static ViewholderRoamingStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_status, root, attachToRoot);
    }

    public static ViewholderRoamingStatusBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_status, null, false);
    }
}
