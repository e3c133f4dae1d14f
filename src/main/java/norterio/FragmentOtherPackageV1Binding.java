package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_other_package_v1. */
public class FragmentOtherPackageV1Binding extends PkgBinding {
    public final com.google.android.material.appbar.AppBarLayout ablPackage;
    public final android.widget.LinearLayout llOtherPackagesAppBar;
    public final android.widget.TextView tvOtherPackageCollapsingTitle;
    public final android.widget.TextView tvViewTitle;
    public final android.widget.TextView tvViewSubTitle;
    public final android.widget.TextView tvOtherPackageTitle;
    public final android.widget.TextView tvCatOtherPackageTitle;
    public final android.widget.TextView tvUserPhoneNumber;
    public final com.google.android.material.tabs.TabLayout tlOtherPackageTop;
    public final com.google.android.material.tabs.TabLayout tlOtherPackageBottom;
    public final android.widget.LinearLayout llFilterBar;
    public final android.widget.LinearLayout llFilter;
    public final android.widget.TextView tvFilter;
    public final android.widget.LinearLayout llFilterCancel;
    public final android.widget.TextView tvCancelFilter;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout srlPackage;
    public final androidx.recyclerview.widget.RecyclerView rvRecommendedOurOffers;
    public final LayoutFitlerNotfoundStateBinding flNotFound;
    public final LayoutOtherFilterBottomsheetBinding layoutFilter;
    protected OtherPackageViewModel mViewModel;
    protected boolean mIsFilterSheetShowing;

    public FragmentOtherPackageV1Binding(DataBindingComponent component, View root) {
        super(component, root);
        this.ablPackage = root.findViewById(R.id.ablPackage);
        this.llOtherPackagesAppBar = root.findViewById(R.id.llOtherPackagesAppBar);
        this.tvOtherPackageCollapsingTitle = root.findViewById(R.id.tvOtherPackageCollapsingTitle);
        this.tvViewTitle = root.findViewById(R.id.tvViewTitle);
        this.tvViewSubTitle = root.findViewById(R.id.tvViewSubTitle);
        this.tvOtherPackageTitle = root.findViewById(R.id.tvOtherPackageTitle);
        this.tvCatOtherPackageTitle = root.findViewById(R.id.tvCatOtherPackageTitle);
        this.tvUserPhoneNumber = root.findViewById(R.id.tvUserPhoneNumber);
        this.tlOtherPackageTop = root.findViewById(R.id.tlOtherPackageTop);
        this.tlOtherPackageBottom = root.findViewById(R.id.tlOtherPackageBottom);
        this.llFilterBar = root.findViewById(R.id.llFilterBar);
        this.llFilter = root.findViewById(R.id.llFilter);
        this.tvFilter = root.findViewById(R.id.tvFilter);
        this.llFilterCancel = root.findViewById(R.id.llFilterCancel);
        this.tvCancelFilter = root.findViewById(R.id.tvCancelFilter);
        this.srlPackage = root.findViewById(R.id.srlPackage);
        this.rvRecommendedOurOffers = root.findViewById(R.id.rvRecommendedOurOffers);
        this.flNotFound = new LayoutFitlerNotfoundStateBinding(component, root.findViewById(R.id.flNotFound));
        this.layoutFilter = new LayoutOtherFilterBottomsheetBinding(component, root.findViewById(R.id.layoutFilter));
    }

    public static FragmentOtherPackageV1Binding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_other_package_v1, null, false);
    }

    public static FragmentOtherPackageV1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_other_package_v1, parent, attachToParent);
    }

    public static FragmentOtherPackageV1Binding bind(View view) {
        return (FragmentOtherPackageV1Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_other_package_v1);
    }

    public void setViewModel(OtherPackageViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public OtherPackageViewModel getViewModel() {
        return mViewModel;
    }

    public void setIsFilterSheetShowing(boolean isFilterSheetShowing) {
        this.mIsFilterSheetShowing = isFilterSheetShowing;
        changed();
    }

    public boolean getIsFilterSheetShowing() {
        return mIsFilterSheetShowing;
    }

    @Override
    protected void bindViews() {
        OtherPackageViewModel vm = mViewModel;
        if (vm != null) {
            llFilter.setOnClickListener(v -> vm.onFilterClick());
            llFilterCancel.setOnClickListener(v -> vm.onCancelFilterClick());
            tvUserPhoneNumber.setOnClickListener(v -> vm.onNumberClick());
            layoutFilter.btFilterClose.setOnClickListener(v -> vm.onFilterDismiss());
        }
    }
}
