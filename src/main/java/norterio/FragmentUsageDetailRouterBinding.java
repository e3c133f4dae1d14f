package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_usage_detail_router: its views and variables. */
public class FragmentUsageDetailRouterBinding extends NoVariableBinding {
    public final android.widget.ProgressBar progressBar;
    public final android.widget.Button exportButton;
    public final android.widget.Button closeButton;
    protected UsageDetailRouterViewModel mViewModel;

    public FragmentUsageDetailRouterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.exportButton = root.findViewById(R.id.exportButton);
        this.closeButton = root.findViewById(R.id.closeButton);
    }

    public void setViewModel(UsageDetailRouterViewModel viewModel) {
        this.mViewModel = viewModel;
        exportButton.setOnClickListener(v -> viewModel.onExportClick());
        closeButton.setOnClickListener(v -> viewModel.onCloseClick());
    }

    public UsageDetailRouterViewModel getViewModel() {
        return mViewModel;
    }

    public static FragmentUsageDetailRouterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_usage_detail_router, root, attachToRoot);
    }

    public static FragmentUsageDetailRouterBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_usage_detail_router, null, false);
    }
}
