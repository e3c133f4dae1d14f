package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/viewholder_usage_dashboard_header: its views. */
public class ViewholderUsageDashboardHeaderBinding extends NoVariableBinding {
    public final android.widget.ImageView imageIcon;
    public final android.widget.TextView textTitle;
    public final android.widget.TextView textSeeAll;

    public ViewholderUsageDashboardHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.imageIcon = root.findViewById(R.id.imageIcon);
        this.textTitle = root.findViewById(R.id.textTitle);
        this.textSeeAll = root.findViewById(R.id.textSeeAll);
    }

    public static ViewholderUsageDashboardHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_usage_dashboard_header, root, attachToRoot);
    }

    public static ViewholderUsageDashboardHeaderBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_usage_dashboard_header, null, false);
    }
}
