package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_usage_dashboard, as the data binding generator shapes it. */
public abstract class UsageDashboardBinding extends ViewDataBinding {
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    public final com.norterio.android.library_usage_dashboard_header.UsageDashBoardHeaderView headerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final AunJaiBubbleView aunJaiView;

    protected UsageDashboardViewModel mViewModel;

    protected UsageDashboardBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        this.motionLayout = root.findViewById(R.id.motionLayout);
        this.headerView = root.findViewById(R.id.headerView);
        this.swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.aunJaiView = root.findViewById(R.id.aunJaiView);
    }

    public abstract void setViewModel(UsageDashboardViewModel viewModel);

    public UsageDashboardViewModel getViewModel() {
        return mViewModel;
    }

    public static UsageDashboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_usage_dashboard, root, attachToRoot);
    }

    public static UsageDashboardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_usage_dashboard, null, false);
    }
}
