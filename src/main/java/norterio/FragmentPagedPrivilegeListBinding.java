package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of layout/fragment_paged_privilege_list: the chosen category (a tap opens the
 * categories), the order button, and the list, which asks for the next page at its end.
 */
public class FragmentPagedPrivilegeListBinding extends LoyaltyScreenBinding {
    public final TextView textTitle;
    public final TextView buttonCategory;
    public final TextView buttonSort;
    public final RecyclerView recyclerView;

    protected PagedPrivilegeListPresenter mAdapter;
    protected PagedPrivilegeListViewModel mViewModel;

    public FragmentPagedPrivilegeListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        textTitle = root.findViewById(R.id.textTitle);
        buttonCategory = root.findViewById(R.id.buttonCategory);
        buttonSort = root.findViewById(R.id.buttonSort);
        recyclerView = root.findViewById(R.id.recyclerView);
        textTitle.setText(R.string.loyalty_all_privileges);
    }

    public static FragmentPagedPrivilegeListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPagedPrivilegeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentPagedPrivilegeListBinding(null, inflateRoot(inflater, R.layout.fragment_paged_privilege_list, parent, attachToParent));
    }

    public PagedPrivilegeListPresenter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(PagedPrivilegeListPresenter adapter) {
        mAdapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public PagedPrivilegeListViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(PagedPrivilegeListViewModel viewModel) {
        mViewModel = viewModel;
        bindWhenReady();
    }

    @Override
    protected boolean isReady() {
        return mViewModel != null;
    }

    @Override
    protected void onBind(LifecycleOwner owner) {
        PagedPrivilegeListViewModel viewModel = mViewModel;
        viewModel.getSelectedCategory().observe(owner, category -> buttonCategory.setText(
                category == null || category.getCategoryId() == 0 ? getRoot().getContext().getString(R.string.loyalty_all_categories) : category.getCategoryName()));
        buttonCategory.setOnClickListener(v -> viewModel.onCategoryClicked());
        buttonSort.setOnClickListener(v -> viewModel.onSortingClicked());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (!view.canScrollVertically(1)) viewModel.loadNextPage();
            }
        });
    }
}
