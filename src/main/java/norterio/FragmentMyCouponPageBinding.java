package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout/fragment_my_coupon_page: one state's coupons, or a line when there are none. */
public class FragmentMyCouponPageBinding extends LoyaltyScreenBinding {
    public final RecyclerView recyclerView;
    public final TextView textEmpty;

    protected MyCouponPageAdapter mAdapter;
    protected MyCouponPageViewModel mViewModel;

    public FragmentMyCouponPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recyclerView);
        textEmpty = root.findViewById(R.id.textEmpty);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public static FragmentMyCouponPageBinding inflate(LayoutInflater inflater) {
        return new FragmentMyCouponPageBinding(null, inflateRoot(inflater, R.layout.fragment_my_coupon_page, null, false));
    }

    public MyCouponPageAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(MyCouponPageAdapter adapter) {
        mAdapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public MyCouponPageViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(MyCouponPageViewModel viewModel) {
        mViewModel = viewModel;
        bindWhenReady();
    }

    @Override
    protected boolean isReady() {
        return mViewModel != null;
    }

    @Override
    protected void onBind(LifecycleOwner owner) {
        mViewModel.getCouponList().observe(owner, list -> textEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE));
    }
}
