package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of layout/fragment_privilege_list: the title (the list's category) and the list. */
public class FragmentPrivilegeListBinding extends LoyaltyScreenBinding {
    public final TextView textTitle;
    public final RecyclerView recyclerView;

    protected PrivilegeListAdapter mAdapter;
    protected PrivilegeListViewModel mViewModel;

    public FragmentPrivilegeListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        textTitle = root.findViewById(R.id.textTitle);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static FragmentPrivilegeListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPrivilegeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentPrivilegeListBinding(null, inflateRoot(inflater, R.layout.fragment_privilege_list, parent, attachToParent));
    }

    public PrivilegeListAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(PrivilegeListAdapter adapter) {
        mAdapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public PrivilegeListViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(PrivilegeListViewModel viewModel) {
        mViewModel = viewModel;
        bindWhenReady();
    }

    @Override
    protected boolean isReady() {
        return mViewModel != null;
    }

    @Override
    protected void onBind(LifecycleOwner owner) {
        mViewModel.getCategoryLiveData().observe(owner, textTitle::setText);
    }
}
