package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout/fragment_near_by_privilege_hms_map: the toolbar and the nearby privileges' cards. */
public class FragmentNearByPrivilegeHmsMapBinding extends LoyaltyScreenBinding {
    public final LoyaltyToolbarBinding toolbarContainer;
    public final RecyclerView nearByPrivilegeRecyclerView;

    protected NearByPrivilegeHmsMapViewModel mViewModel;
    protected NearByPrivilegeMapAdapter mAdapter;

    public FragmentNearByPrivilegeHmsMapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbarContainer = new LoyaltyToolbarBinding(root.findViewById(R.id.toolbarContainer));
        nearByPrivilegeRecyclerView = root.findViewById(R.id.nearByPrivilegeRecyclerView);
        nearByPrivilegeRecyclerView.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public static FragmentNearByPrivilegeHmsMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNearByPrivilegeHmsMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentNearByPrivilegeHmsMapBinding(null, inflateRoot(inflater, R.layout.fragment_near_by_privilege_hms_map, parent, attachToParent));
    }

    public NearByPrivilegeHmsMapViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(NearByPrivilegeHmsMapViewModel viewModel) {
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
