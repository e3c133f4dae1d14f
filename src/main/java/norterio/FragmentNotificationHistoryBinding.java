package norterio;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_notification_history: its toolbar, its list and their variables. */
public class FragmentNotificationHistoryBinding extends NoVariableBinding {
    public final HomeToolbarBinding toolbarLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    protected NotificationHistoryViewModel mViewModel;
    protected NotificationHistoryAdapter mAdapter;

    public FragmentNotificationHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.toolbarLayout = new HomeToolbarBinding(bindingComponent, root.findViewById(R.id.toolbarLayout));
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public void setViewModel(NotificationHistoryViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public NotificationHistoryViewModel getViewModel() {
        return mViewModel;
    }

    public void setAdapter(NotificationHistoryAdapter adapter) {
        this.mAdapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public NotificationHistoryAdapter getAdapter() {
        return mAdapter;
    }

    public static FragmentNotificationHistoryBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_notification_history, null, false);
    }
}
