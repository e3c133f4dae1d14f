package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout/fragment_near_by_privilege_map: the toolbar and the nearby privileges' cards. */
public class FragmentNearByPrivilegeMapBinding extends LoyaltyScreenBinding {
    public final LoyaltyToolbarBinding toolbarContainer;
    public final RecyclerView nearByPrivilegeRecyclerView;

    protected NearByPrivilegeMapViewModel mViewModel;
    protected NearByPrivilegeMapAdapter mAdapter;

    public FragmentNearByPrivilegeMapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbarContainer = new LoyaltyToolbarBinding(root.findViewById(R.id.toolbarContainer));
        nearByPrivilegeRecyclerView = root.findViewById(R.id.nearByPrivilegeRecyclerView);
        nearByPrivilegeRecyclerView.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public static FragmentNearByPrivilegeMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNearByPrivilegeMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentNearByPrivilegeMapBinding(null, inflateRoot(inflater, R.layout.fragment_near_by_privilege_map, parent, attachToParent));
    }

    public NearByPrivilegeMapViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(NearByPrivilegeMapViewModel viewModel) {
        mViewModel = viewModel;
    }

    public NearByPrivilegeMapAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(NearByPrivilegeMapAdapter adapter) {
        mAdapter = adapter;
        nearByPrivilegeRecyclerView.setAdapter(adapter);
    }
}
