package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/** The binding of layout/fragment_home_package_container. */
public class FragmentHomePackageContainerBinding extends PkgBinding {
    public final com.zalvemex.android.library_header_view_package.HeaderView headerView;
    public final norterio.PkgAunJaiView aunJaiView;
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    protected PackageHomeViewModel mViewModel;
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapter;

    public FragmentHomePackageContainerBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.headerView = root.findViewById(R.id.headerView);
        this.aunJaiView = root.findViewById(R.id.aunJaiView);
        this.motionLayout = root.findViewById(R.id.motionLayout);
        this.swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static FragmentHomePackageContainerBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home_package_container, null, false);
    }

    public static FragmentHomePackageContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home_package_container, parent, attachToParent);
    }

    public static FragmentHomePackageContainerBinding bind(View view) {
        return (FragmentHomePackageContainerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home_package_container);
    }

    public void setViewModel(PackageHomeViewModel viewModel) {
        this.mViewModel = viewModel;
        changed();
    }

    public PackageHomeViewModel getViewModel() {
        return mViewModel;
    }

    public void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        changed();
    }

    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void bindViews() {
        if (recyclerView.getAdapter() != mAdapter) {
            recyclerView.setAdapter(mAdapter);
        }
        PackageHomeViewModel vm = mViewModel;
        if (vm != null) {
            headerView.setOnLoginClicked(() -> { vm.onLoginClick(); return null; });
            headerView.setOnHamburgerClicked(() -> { vm.onHamburgerClick(); return null; });
            headerView.setOnSeeMyPackagesClicked(() -> { vm.onSeeMyOnTopPackagesClick(); return null; });
            headerView.setOnHistoryButtonClicked(() -> { vm.onHistoryClick(); return null; });
            headerView.setOnSwitchLanguageClicked(() -> { vm.onSwitchLanguageClick(); return null; });
            headerView.setOnScanBarcodeClicked(() -> { vm.onScanClick(); return null; });
            headerView.setOnAunJaiHeaderClicked(() -> { vm.onAunJaiClick(); return null; });
            headerView.setLanguage(live(vm.getCurrentLanguage()));
            com.zalvemex.android.library_header_view.SignInState state = live(vm.get_signInStateChanged());
            if (state != null && state != headerView.getSignInState()) {
                headerView.setSignInState(state);
                headerView.setupView(state);
                headerView.setHeaderData(live(vm.getHeaderDataEvent()));
            }
        }
    }
}
