package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_remaining_usage: its views. */
public class ViewholderRemainingUsageBinding extends NoVariableBinding {
    public final android.widget.TextView textTitle;
    public final android.widget.TextView textStatus;
    public final android.widget.Button buttonRates;
    public final android.widget.Button buttonRefresh;

    public ViewholderRemainingUsageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.textTitle = root.findViewById(R.id.textTitle);
        this.textStatus = root.findViewById(R.id.textStatus);
        this.buttonRates = root.findViewById(R.id.buttonRates);
        this.buttonRefresh = root.findViewById(R.id.buttonRefresh);
    }

    public static ViewholderRemainingUsageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_remaining_usage, root, attachToRoot);
    }

    public static ViewholderRemainingUsageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_remaining_usage, null, false);
    }
}
