package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/** The binding of layout/fragment_other_on_top_package (other on-top packages, with its price-filter sheet). */
public class FragmentOtherOnTopPackageBinding extends PkgBinding {

    /** The price-filter buttons of the sheet. */
    public static final class FilterBar {
        public final Button btnFilter1;
        public final Button btnFilter2;
        public final Button btnFilter3;
        public final Button btnFilter4;

        FilterBar(View root) {
            btnFilter1 = root.findViewById(R.id.btnFilter1);
            btnFilter2 = root.findViewById(R.id.btnFilter2);
            btnFilter3 = root.findViewById(R.id.btnFilter3);
            btnFilter4 = root.findViewById(R.id.btnFilter4);
        }
    }

    /** The price-filter sheet. */
    public static final class FilterSheet {
        public final View root;
        public final FilterBar filterBar;
        public final Button btnReset;
        public final Button btnApply;

        FilterSheet(View root) {
            this.root = root;
            filterBar = new FilterBar(root);
            btnReset = root.findViewById(R.id.btnReset);
            btnApply = root.findViewById(R.id.btnApply);
        }
    }

    /** The note shown when no package passes the filters. */
    public static final class FilterEmpty {
        public final View root;

        FilterEmpty(View root) {
            this.root = root;
        }
    }

    public final AppBarLayout appBar;
    public final TextView tvToolbarTitle;
    public final ImageView ivCollapsed;
    public final TextView tvTitleCollapsed;
    public final TextView tvTitle;
    public final TextView tvHeaderTitle;
    public final TextView tvActiveNumber;
    public final TabLayout tabPackages;
    public final TabLayout tabCategories;
    public final RecyclerView rvSubCategory;
    public final LinearLayout clSelection;
    public final LinearLayout llSelectionHint;
    public final TextView tvSelectionCount;
    public final ImageView ivSelectionIcon;
    public final TextView tvSelectionAction;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvCategory;
    public final FilterEmpty filterEmpty;
    public final ProgressBar pbLoading;
    public final View sheetScrim;
    public final FilterSheet bottomSheet;
    protected OtherOnTopPackageViewModel mViewModel;
    protected boolean mShowBottomSheet;

    public FragmentOtherOnTopPackageBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.appBar = root.findViewById(R.id.appBar);
        this.tvToolbarTitle = root.findViewById(R.id.tvToolbarTitle);
        this.ivCollapsed = root.findViewById(R.id.ivCollapsed);
        this.tvTitleCollapsed = root.findViewById(R.id.tvTitleCollapsed);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.tvHeaderTitle = root.findViewById(R.id.tvHeaderTitle);
        this.tvActiveNumber = root.findViewById(R.id.tvActiveNumber);
        this.tabPackages = root.findViewById(R.id.tabPackages);
        this.tabCategories = root.findViewById(R.id.tabCategories);
        this.rvSubCategory = root.findViewById(R.id.rvSubCategory);
        this.clSelection = root.findViewById(R.id.clSelection);
        this.llSelectionHint = root.findViewById(R.id.llSelectionHint);
        this.tvSelectionCount = root.findViewById(R.id.tvSelectionCount);
        this.ivSelectionIcon = root.findViewById(R.id.ivSelectionIcon);
        this.tvSelectionAction = root.findViewById(R.id.tvSelectionAction);
        this.swipeRefresh = root.findViewById(R.id.swipeRefresh);
        this.rvCategory = root.findViewById(R.id.rvCategory);
        this.filterEmpty = new FilterEmpty(root.findViewById(R.id.filterEmpty));
        this.pbLoading = root.findViewById(R.id.pbLoading);
        this.sheetScrim = root.findViewById(R.id.sheetScrim);
        this.bottomSheet = new FilterSheet(root.findViewById(R.id.bottomSheet));
    }

    public static FragmentOtherOnTopPackageBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_other_on_top_package, null, false);
    }

    public static FragmentOtherOnTopPackageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_other_on_top_package, parent, attachToParent);
    }

    public static FragmentOtherOnTopPackageBinding bind(View view) {
        return (FragmentOtherOnTopPackageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_other_on_top_package);
    }

    public void setViewModel(OtherOnTopPackageViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public OtherOnTopPackageViewModel getViewModel() {
        return mViewModel;
    }

    public void setShowBottomSheet(boolean show) {
        this.mShowBottomSheet = show;
        changed();
    }

    public boolean getShowBottomSheet() {
        return mShowBottomSheet;
    }

    @Override
    protected void bindViews() {
        show(sheetScrim, mShowBottomSheet);
        OtherOnTopPackageViewModel vm = mViewModel;
        if (vm != null) {
            Boolean loading = live(vm.getLoading());
            if (loading != null) pbLoading.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
            clSelection.setOnClickListener(v -> vm.onSelectionClick());
            bottomSheet.btnApply.setOnClickListener(v -> vm.applyFilters());
        }
    }
}
