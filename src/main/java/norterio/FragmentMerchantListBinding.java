package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.norterio.common.core.domain.loyalty.model.GetCategoryMerchantResponse;

/**
 * The binding of layout/fragment_merchant_list: the filter row (the category shown, a tap opens
 * the categories) and the merchants.
 */
public class FragmentMerchantListBinding extends LoyaltyScreenBinding {
    public final TextView textFilter;
    public final RecyclerView recyclerView;

    protected MerchantListAdapter mMerchantAdapter;
    protected MerchantListViewModel mViewModel;
    protected FilterState mFilterViewModel;

    /** The filter row's state: the category it shows. */
    public final class FilterState {
        private GetCategoryMerchantResponse filterState;

        public GetCategoryMerchantResponse getFilterState() {
            return filterState;
        }

        public void setFilterState(GetCategoryMerchantResponse category) {
            filterState = category;
            textFilter.setText(category == null ? null : category.getCategory_en());
        }
    }

    public FragmentMerchantListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        textFilter = root.findViewById(R.id.textFilter);
        recyclerView = root.findViewById(R.id.recyclerView);
        mFilterViewModel = new FilterState();
        ((TextView) root.findViewById(R.id.textTitle)).setText(R.string.label_small_merchant);
    }

    public static FragmentMerchantListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMerchantListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentMerchantListBinding(null, inflateRoot(inflater, R.layout.fragment_merchant_list, parent, attachToParent));
    }

    public MerchantListAdapter getMerchantAdapter() {
        return mMerchantAdapter;
    }

    public void setMerchantAdapter(MerchantListAdapter adapter) {
        mMerchantAdapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public FilterState getFilterViewModel() {
        return mFilterViewModel;
    }

    public MerchantListViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(MerchantListViewModel viewModel) {
        mViewModel = viewModel;
        bindWhenReady();
    }

    @Override
    protected boolean isReady() {
        return mViewModel != null;
    }

    @Override
    protected void onBind(LifecycleOwner owner) {
        MerchantListViewModel viewModel = mViewModel;
        textFilter.setOnClickListener(v -> viewModel.onFilterClicked());
        viewModel.getMerchants().observe(owner, list -> {
            if (mMerchantAdapter != null) mMerchantAdapter.submitList(list);
        });
    }
}
