package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_usage_detail: its views and variables. */
public class UsageDetailBinding extends NoVariableBinding {
    public final android.widget.ImageButton backButton;
    public final android.widget.Button usageGroupButton;
    public final android.widget.Button billingCycleButton;
    public final android.widget.TextView billingCycleDetailButton;
    public final android.widget.ImageButton infoButton;
    public final com.github.aakira.expandablelayout.ExpandableRelativeLayout timePeriodSelector;
    public final com.android.norterio.library_usage_detail_horizontal_calendar.UsageDetailHorizontalCalendar timePeriodPicker;
    public final androidx.recyclerview.widget.RecyclerView usageRecyclerView;
    public final android.widget.ImageButton scrollToTopButton;
    protected UsageDetailViewModel mViewModel;

    public UsageDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.backButton = root.findViewById(R.id.backButton);
        this.usageGroupButton = root.findViewById(R.id.usageGroupButton);
        this.billingCycleButton = root.findViewById(R.id.billingCycleButton);
        this.billingCycleDetailButton = root.findViewById(R.id.billingCycleDetailButton);
        this.infoButton = root.findViewById(R.id.infoButton);
        this.timePeriodSelector = root.findViewById(R.id.timePeriodSelector);
        this.timePeriodPicker = root.findViewById(R.id.timePeriodPicker);
        this.usageRecyclerView = root.findViewById(R.id.usageRecyclerView);
        this.scrollToTopButton = root.findViewById(R.id.scrollToTopButton);
    }

    public void setViewModel(UsageDetailViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public UsageDetailViewModel getViewModel() {
        return mViewModel;
    }

    public static UsageDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_usage_detail, root, attachToRoot);
    }

    public static UsageDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_usage_detail, null, false);
    }
}
