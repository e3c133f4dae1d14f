package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_usage_detail: its views. */
public class ViewholderUsageDetailBinding extends NoVariableBinding {
    public final android.widget.TextView textTopic;
    public final android.widget.TextView textCharge;

    public ViewholderUsageDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.textTopic = root.findViewById(R.id.textTopic);
        this.textCharge = root.findViewById(R.id.textCharge);
    }

    public static ViewholderUsageDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_usage_detail, root, attachToRoot);
    }

    public static ViewholderUsageDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_usage_detail, null, false);
    }
}
