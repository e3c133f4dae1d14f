package norterio;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.norterio.android.features.search.ui.searchinput.SearchInputView;

/** The binding of layout/fragment_search: its search input, its lists and their variables. */
public class SearchBinding extends NoVariableBinding {
    public final SearchInputView searchInput;
    public final RecyclerView historyRecyclerView;
    public final RecyclerView suggestionRecyclerView;
    public final RecyclerView recyclerView;
    protected SearchViewModel mViewModel;
    protected SuggestionAdapter mSuggestionAdapter;
    protected MenuAdapter mMenuAdapter;
    protected HistoryAdapter mHistoryAdapter;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.searchInput = root.findViewById(R.id.searchInput);
        this.historyRecyclerView = root.findViewById(R.id.historyRecyclerView);
        this.suggestionRecyclerView = root.findViewById(R.id.suggestionRecyclerView);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public void setViewModel(SearchViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    public void setSuggestionAdapter(SuggestionAdapter adapter) {
        this.mSuggestionAdapter = adapter;
        suggestionRecyclerView.setAdapter(adapter);
    }

    public SuggestionAdapter getSuggestionAdapter() {
        return mSuggestionAdapter;
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        this.mMenuAdapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public MenuAdapter getMenuAdapter() {
        return mMenuAdapter;
    }

    public void setHistoryAdapter(HistoryAdapter adapter) {
        this.mHistoryAdapter = adapter;
        historyRecyclerView.setAdapter(adapter);
    }

    public HistoryAdapter getHistoryAdapter() {
        return mHistoryAdapter;
    }

    public static SearchBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search, null, false);
    }
}
