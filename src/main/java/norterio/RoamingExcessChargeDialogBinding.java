package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/dialog_fragment_roaming_excess_info: its views. */
public class RoamingExcessChargeDialogBinding extends NoVariableBinding {
    public final android.widget.TextView textInfo;
    public final android.widget.Button closeButton;

    public RoamingExcessChargeDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.textInfo = root.findViewById(R.id.textInfo);
        this.closeButton = root.findViewById(R.id.closeButton);
    }

    public static RoamingExcessChargeDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_roaming_excess_info, root, attachToRoot);
    }

    public static RoamingExcessChargeDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_roaming_excess_info, null, false);
    }
}
