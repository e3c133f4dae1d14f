package norterio;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/** The binding of layout/fragment_redeem_history_pager: its tabs, its pager and its view model. */
public class RedeemHistoryPagerBinding extends NoVariableBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    protected RedeemHistoryPagerViewModel mViewModel;

    public RedeemHistoryPagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.viewPager = root.findViewById(R.id.viewPager);
    }

    public void setViewModel(RedeemHistoryPagerViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public RedeemHistoryPagerViewModel getViewModel() {
        return mViewModel;
    }

    public static RedeemHistoryPagerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_redeem_history_pager, null, false);
    }
}
