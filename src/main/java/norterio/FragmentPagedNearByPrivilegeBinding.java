package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout/fragment_paged_near_by_privilege: the toolbar and the nearby privileges' cards. */
public class FragmentPagedNearByPrivilegeBinding extends LoyaltyScreenBinding {
    public final LoyaltyToolbarBinding toolbarContainer;
    public final RecyclerView recyclerView;

    protected NearbyPrivilegeViewModel mViewModel;
    protected NearbyPrivilegeAdapter mAdapter;

    public FragmentPagedNearByPrivilegeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbarContainer = new LoyaltyToolbarBinding(root.findViewById(R.id.toolbarContainer));
        recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext(), LinearLayoutManager.VERTICAL, false));
    }

    public static FragmentPagedNearByPrivilegeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPagedNearByPrivilegeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentPagedNearByPrivilegeBinding(null, inflateRoot(inflater, R.layout.fragment_paged_near_by_privilege, parent, attachToParent));
    }

    public NearbyPrivilegeViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(NearbyPrivilegeViewModel viewModel) {
        mViewModel = viewModel;
    }

    public NearbyPrivilegeAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(NearbyPrivilegeAdapter adapter) {
        mAdapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    /** The list's items: its adapter. */
    public NearbyPrivilegeAdapter getItems() {
        return mAdapter;
    }
}
