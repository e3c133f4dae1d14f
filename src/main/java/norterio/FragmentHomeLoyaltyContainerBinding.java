package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvemex.android.library_header_view.HeaderView2;

/**
 * The binding of layout/fragment_home_loyalty_container: the motion header, the Aun Jai bubble and
 * the pull-to-refresh list of the loyalty home. Its view model drives the header (see
 * LoyaltyHeaderBinder); its adapter is the list's.
 */
public class FragmentHomeLoyaltyContainerBinding extends NoVariableBinding {
    public final MotionLayout motionLayout;
    public final HeaderView2 headerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final LoyaltyAunJaiView aunJaiView;

    protected LoyaltyHomeViewModel mViewModel;

    public FragmentHomeLoyaltyContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        motionLayout = root.findViewById(R.id.motionLayout);
        headerView = root.findViewById(R.id.headerView);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        aunJaiView = root.findViewById(R.id.aunJaiView);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public static FragmentHomeLoyaltyContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeLoyaltyContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_loyalty_container, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentHomeLoyaltyContainerBinding(null, root);
    }

    public LoyaltyHomeViewModel getViewModel() {
        return mViewModel;
    }

    /** The header follows the view model's sign-in state and language; its buttons call it. */
    public void setViewModel(LoyaltyHomeViewModel viewModel) {
        mViewModel = viewModel;
        LoyaltyHeaderBinderKt.bindLoyaltyHeader(headerView, viewModel, getLifecycleOwner());
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }
}
