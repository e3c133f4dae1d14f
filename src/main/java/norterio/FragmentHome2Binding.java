package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.zalvemex.android.library_header_view.HeaderView2;
import com.zalvemex.android.library_header_view.SignInState;

/**
 * Binding of layout/fragment_home_2, as the data binding generator shapes it: the list's layout
 * manager and adapter, the header's buttons (to the view model) and its sign-in state (the view
 * model's loginStatus).
 */
public class FragmentHome2Binding extends ViewDataBinding {
    public final com.airbnb.lottie.LottieAnimationView backgroundHomeLottie;
    public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;
    public final com.zalvemex.android.library_header_view.HeaderView2 headerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.norterio.android.features.aunjai.AunJaiView aunJaiView;
    public final android.view.View layoutLoading;

    protected HomeViewModel mViewModel;
    protected androidx.recyclerview.widget.RecyclerView.LayoutManager mLayoutManager;
    protected HomeAdapter mAdapter;

    private long mDirtyFlags = 0xfL;

    public FragmentHome2Binding(DataBindingComponent component, View root) {
        super(component, root, 1);
        this.backgroundHomeLottie = root.findViewById(R.id.backgroundHomeLottie);
        this.motionLayout = root.findViewById(R.id.motionLayout);
        this.headerView = root.findViewById(R.id.headerView);
        this.swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.aunJaiView = root.findViewById(R.id.aunJaiView);
        this.layoutLoading = root.findViewById(R.id.layoutLoading);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(HomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public void setLayoutManager(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    public void setAdapter(HomeAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0xfL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final HomeViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x4L) != 0) {
            recyclerView.setLayoutManager(mLayoutManager);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            recyclerView.setAdapter(mAdapter);
        }
        if ((dirtyFlags & 0x2L) != 0 && viewModel != null) {
            HeaderView2 header = headerView;
            header.setOnHamburgerClicked(() -> { viewModel.onHamburgerClick(); return kotlin.Unit.INSTANCE; });
            header.setOnNotificationClicked(() -> { viewModel.onNotificationClick(); return kotlin.Unit.INSTANCE; });
            header.setOnLoginClicked(() -> { viewModel.onLoginClick(); return kotlin.Unit.INSTANCE; });
            header.setOnLoginWithDifferentAccount(() -> { viewModel.onLoginWithDifferentAccount(); return kotlin.Unit.INSTANCE; });
            header.setOnSwitchLanguageClicked(() -> { viewModel.onSwitchLanguageClick(); return kotlin.Unit.INSTANCE; });
            header.setOnScanBarcodeClicked(() -> { viewModel.onScanClick(); return kotlin.Unit.INSTANCE; });
            header.setOnProfileIconClicked(() -> { viewModel.onProfileClick(); return kotlin.Unit.INSTANCE; });
            header.setOnAunJaiHeaderClicked(() -> { viewModel.onAunJaiClick(); return kotlin.Unit.INSTANCE; });
            header.setOnRegisterPointClicked(() -> { viewModel.onRegisterPointClick(); return kotlin.Unit.INSTANCE; });
            header.setOnPointClicked(() -> { viewModel.onPointClick(); return kotlin.Unit.INSTANCE; });
        }
        if ((dirtyFlags & 0x3L) != 0) {
            LiveData<SignInState> status = viewModel == null ? null : viewModel.getLoginStatus();
            updateLiveDataRegistration(0, status);
            SignInState state = status == null ? null : status.getValue();
            if (state != null && state != headerView.getSignInState()) {
                headerView.setLanguage(viewModel.getAppLanguage());
                headerView.setSignInState(state);
                headerView.setupView(state);
            }
        }
    }

    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    public androidx.recyclerview.widget.RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public HomeAdapter getAdapter() {
        return mAdapter;
    }

    public static FragmentHome2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home_2, root, attachToRoot);
    }

    public static FragmentHome2Binding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home_2, null, false);
    }
}
