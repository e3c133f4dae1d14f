package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout/fragment_paged_serenade_parking_list: all the parking privileges and the list's state. */
public class FragmentPagedSerenadeParkingListBinding extends LoyaltyScreenBinding {
    public final RecyclerView recyclerView;

    protected ParkingAdapter mAdapter;
    protected PagedSerenadeParkingListViewModel mViewModel;
    protected ListStateView mState;

    public FragmentPagedSerenadeParkingListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        mState = new ListStateView(root.findViewById(R.id.progress), recyclerView);
        ((TextView) root.findViewById(R.id.textTitle)).setText(R.string.loyalty_parking_title);
    }

    public static FragmentPagedSerenadeParkingListBinding inflate(LayoutInflater inflater) {
        return new FragmentPagedSerenadeParkingListBinding(null, inflateRoot(inflater, R.layout.fragment_paged_serenade_parking_list, null, false));
    }

    public ParkingAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ParkingAdapter adapter) {
        mAdapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public ListStateView getState() {
        return mState;
    }

    public PagedSerenadeParkingListViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(PagedSerenadeParkingListViewModel viewModel) {
        mViewModel = viewModel;
        bindWhenReady();
    }

    @Override
    protected boolean isReady() {
        return mViewModel != null;
    }

    @Override
    protected void onBind(LifecycleOwner owner) {
        mViewModel.getParkings().observe(owner, list -> {
            if (mAdapter != null) mAdapter.updateItems(new java.util.ArrayList<>(list));
        });
    }
}
