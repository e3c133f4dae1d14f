package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_usage_dashboard_history_item: its views. */
public class ViewholderUsageDashboardHistoryItemBinding extends NoVariableBinding {
    public final android.widget.TextView textName;

    public ViewholderUsageDashboardHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.textName = root.findViewById(R.id.textName);
    }

    public static ViewholderUsageDashboardHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_usage_dashboard_history_item, root, attachToRoot);
    }

    public static ViewholderUsageDashboardHistoryItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_usage_dashboard_history_item, null, false);
    }
}
