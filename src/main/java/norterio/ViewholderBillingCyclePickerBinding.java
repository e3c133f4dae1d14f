package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_billing_cycle_picker: its views. */
public class ViewholderBillingCyclePickerBinding extends NoVariableBinding {
    public final android.widget.TextView textTitle;
    public final android.widget.TextView textRange;
    public final android.widget.ImageView imageSelected;

    public ViewholderBillingCyclePickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.textTitle = root.findViewById(R.id.textTitle);
        this.textRange = root.findViewById(R.id.textRange);
        this.imageSelected = root.findViewById(R.id.imageSelected);
    }

    public static ViewholderBillingCyclePickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_billing_cycle_picker, root, attachToRoot);
    }

    public static ViewholderBillingCyclePickerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_billing_cycle_picker, null, false);
    }
}
