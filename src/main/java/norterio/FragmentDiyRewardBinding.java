package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

/** The binding of layout/fragment_diy_reward (the DIY reward page); "how it works" asks the view model to open its page. */
public class FragmentDiyRewardBinding extends PkgBinding {
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;
    public final TextView tvTitle;
    public final LinearLayout topicLayout;
    public final ImageView rewardGiftImg;
    public final TextView tvTopic;
    public final TextView tvDesc;
    public final FrameLayout topupCard;
    public final LinearLayout topupGraphLayout;
    public final RewardTopupProgress topupProgress;
    public final TextView tvGraphDesc;
    public final LinearLayout topupTextLayout;
    public final TextView tvTopupDesc;
    public final TextView tvNextReward;
    public final TextView tvHowItWorks;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView rvReward;

    private DIYRewardViewModel viewModel;

    public FragmentDiyRewardBinding(DataBindingComponent component, View root) {
        super(component, root);
        appBarLayout = root.findViewById(R.id.appBarLayout);
        toolbar = root.findViewById(R.id.toolbar);
        tvTitle = root.findViewById(R.id.tvTitle);
        topicLayout = root.findViewById(R.id.topicLayout);
        rewardGiftImg = root.findViewById(R.id.rewardGiftImg);
        tvTopic = root.findViewById(R.id.tvTopic);
        tvDesc = root.findViewById(R.id.tvDesc);
        topupCard = root.findViewById(R.id.topupCard);
        topupGraphLayout = root.findViewById(R.id.topupGraphLayout);
        topupProgress = root.findViewById(R.id.topupProgress);
        tvGraphDesc = root.findViewById(R.id.tvGraphDesc);
        topupTextLayout = root.findViewById(R.id.topupTextLayout);
        tvTopupDesc = root.findViewById(R.id.tvTopupDesc);
        tvNextReward = root.findViewById(R.id.tvNextReward);
        tvHowItWorks = root.findViewById(R.id.tvHowItWorks);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        rvReward = root.findViewById(R.id.rvReward);
    }

    public static FragmentDiyRewardBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_diy_reward, null, false);
    }

    public static FragmentDiyRewardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_diy_reward, parent, attachToParent);
    }

    public static FragmentDiyRewardBinding bind(View view) {
        return (FragmentDiyRewardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_diy_reward);
    }

    public void setViewModel(DIYRewardViewModel viewModel) {
        this.viewModel = viewModel;
        changed();
    }

    public DIYRewardViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViews() {
        final DIYRewardViewModel vm = viewModel;
        tvHowItWorks.setOnClickListener(vm == null ? null : v -> vm.onHowItWorksClick());
    }
}
