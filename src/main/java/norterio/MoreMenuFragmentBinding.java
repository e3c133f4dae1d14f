package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_more_menu, as the data binding generator shapes it. */
public abstract class MoreMenuFragmentBinding extends ViewDataBinding {
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    public final com.zalvemex.android.library_header_view.HeaderView2 headerView;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public final AunJaiBubbleView aunJaiView;

    protected MoreMenuFragmentViewModel mViewModel;

    protected MoreMenuFragmentBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        this.motionLayout = root.findViewById(R.id.motionLayout);
        this.headerView = root.findViewById(R.id.headerView);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.viewPager = root.findViewById(R.id.viewPager);
        this.aunJaiView = root.findViewById(R.id.aunJaiView);
    }

    public abstract void setViewModel(MoreMenuFragmentViewModel viewModel);

    public MoreMenuFragmentViewModel getViewModel() {
        return mViewModel;
    }

    public static MoreMenuFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_more_menu, null, false);
    }
}
