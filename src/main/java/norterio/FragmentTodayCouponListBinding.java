package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout/fragment_today_coupon_list: today's coupons, the empty view, and the list's state. */
public class FragmentTodayCouponListBinding extends LoyaltyScreenBinding {
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final TextView emptyText;

    protected TodayCouponAdapter mAdapter;
    protected TodayCouponListViewModel mViewModel;
    protected ListStateView mState;

    public FragmentTodayCouponListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyView = root.findViewById(R.id.emptyView);
        emptyText = root.findViewById(R.id.emptyText);
        mState = new ListStateView(root.findViewById(R.id.progress), recyclerView);
        ((TextView) root.findViewById(R.id.textTitle)).setText(R.string.loyalty_today_coupons);
    }

    public static FragmentTodayCouponListBinding inflate(LayoutInflater inflater) {
        return new FragmentTodayCouponListBinding(null, inflateRoot(inflater, R.layout.fragment_today_coupon_list, null, false));
    }

    public TodayCouponAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(TodayCouponAdapter adapter) {
        mAdapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public ListStateView getState() {
        return mState;
    }

    public TodayCouponListViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(TodayCouponListViewModel viewModel) {
        mViewModel = viewModel;
        bindWhenReady();
    }

    @Override
    protected boolean isReady() {
        return mViewModel != null;
    }

    @Override
    protected void onBind(LifecycleOwner owner) {
        mViewModel.getCoupons().observe(owner, list -> {
            if (mAdapter != null) mAdapter.submitList(list);
        });
    }
}
