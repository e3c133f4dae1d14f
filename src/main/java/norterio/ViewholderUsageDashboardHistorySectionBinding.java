package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_usage_dashboard_history_section: its views. */
public class ViewholderUsageDashboardHistorySectionBinding extends NoVariableBinding {
    public final android.widget.Button buttonHistory;
    public final android.widget.Button buttonDetail;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ViewholderUsageDashboardHistorySectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.buttonHistory = root.findViewById(R.id.buttonHistory);
        this.buttonDetail = root.findViewById(R.id.buttonDetail);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static ViewholderUsageDashboardHistorySectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_usage_dashboard_history_section, root, attachToRoot);
    }

    public static ViewholderUsageDashboardHistorySectionBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_usage_dashboard_history_section, null, false);
    }
}
