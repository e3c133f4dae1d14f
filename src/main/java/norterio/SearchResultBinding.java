package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.norterio.android.features.search.ui.searchinput.SearchInputView;

/** The binding of layout/fragment_search_result: its search input, the menu grid, the privilege list and their links. */
public class SearchResultBinding extends NoVariableBinding {
    public final SearchInputView searchInput;
    public final ViewGroup scrollLayout;
    public final RecyclerView menuRecyclerView;
    public final RecyclerView privilegeRecyclerView;
    public final View showMoreMenuTextView;
    public final View showMorePrivilegeTextView;
    public final EmptyState emptyState;
    protected SearchResultViewModel mVm;
    protected PrivilegeAdapter mPrivilegeAdapter;
    protected MenuAdapter mMenuAdapter;
    protected RecyclerView.LayoutManager mLayoutManager;

    /** The empty state's part of the layout. */
    public static final class EmptyState {
        public final View root;

        EmptyState(View root) {
            this.root = root;
        }

        public View getRoot() {
            return root;
        }
    }

    public SearchResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.searchInput = root.findViewById(R.id.searchInput);
        this.scrollLayout = root.findViewById(R.id.scrollLayout);
        this.menuRecyclerView = root.findViewById(R.id.menuRecyclerView);
        this.privilegeRecyclerView = root.findViewById(R.id.privilegeRecyclerView);
        this.showMoreMenuTextView = root.findViewById(R.id.showMoreMenuTextView);
        this.showMorePrivilegeTextView = root.findViewById(R.id.showMorePrivilegeTextView);
        this.emptyState = new EmptyState(root.findViewById(R.id.emptyState));
    }

    public void setVm(SearchResultViewModel vm) {
        this.mVm = vm;
        showMoreMenuTextView.setOnClickListener(v -> vm.showMoreMenus());
        showMorePrivilegeTextView.setOnClickListener(v -> vm.showMorePrivileges());
        searchInput.setOnBackClicked(() -> {
            vm.close();
            return kotlin.Unit.INSTANCE;
        });
    }

    public SearchResultViewModel getVm() {
        return mVm;
    }

    public void setPrivilegeAdapter(PrivilegeAdapter adapter) {
        this.mPrivilegeAdapter = adapter;
        privilegeRecyclerView.setAdapter(adapter);
    }

    public PrivilegeAdapter getPrivilegeAdapter() {
        return mPrivilegeAdapter;
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        this.mMenuAdapter = adapter;
        menuRecyclerView.setAdapter(adapter);
    }

    public MenuAdapter getMenuAdapter() {
        return mMenuAdapter;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        menuRecyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public static SearchResultBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search_result, null, false);
    }
}
