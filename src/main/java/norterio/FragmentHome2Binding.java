package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/fragment_home_2, as the data binding generator shapes it. */
public abstract class FragmentHome2Binding extends ViewDataBinding {
    public final com.airbnb.lottie.LottieAnimationView backgroundHomeLottie;
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    public final com.zalvemex.android.library_header_view.HeaderView2 headerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.norterio.android.features.aunjai.AunJaiView aunJaiView;
    public final android.view.View layoutLoading;

    protected HomeViewModel mViewModel;
    protected androidx.recyclerview.widget.RecyclerView.LayoutManager mLayoutManager;
    protected HomeAdapter mAdapter;

    protected FragmentHome2Binding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        this.backgroundHomeLottie = root.findViewById(R.id.backgroundHomeLottie);
        this.motionLayout = root.findViewById(R.id.motionLayout);
        this.headerView = root.findViewById(R.id.headerView);
        this.swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.aunJaiView = root.findViewById(R.id.aunJaiView);
        this.layoutLoading = root.findViewById(R.id.layoutLoading);
    }

    public abstract void setViewModel(HomeViewModel viewModel);

    public abstract void setLayoutManager(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager);

    public abstract void setAdapter(HomeAdapter adapter);

    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    public androidx.recyclerview.widget.RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public HomeAdapter getAdapter() {
        return mAdapter;
    }

    public static FragmentHome2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home_2, root, attachToRoot);
    }

    public static FragmentHome2Binding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home_2, null, false);
    }
}
