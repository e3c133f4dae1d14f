package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_roaming_exceed_charge: its views. */
public class ViewholderRoamingExceedChargeBinding extends NoVariableBinding {
    public final android.widget.TextView textCharge;
    public final android.widget.Button buttonBalance;
    public final android.widget.Button buttonInfo;

    public ViewholderRoamingExceedChargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.textCharge = root.findViewById(R.id.textCharge);
        this.buttonBalance = root.findViewById(R.id.buttonBalance);
        this.buttonInfo = root.findViewById(R.id.buttonInfo);
    }

    public static ViewholderRoamingExceedChargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_exceed_charge, root, attachToRoot);
    }

    public static ViewholderRoamingExceedChargeBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_roaming_exceed_charge, null, false);
    }
}
