package norterio;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import com.norterio.android.features.sidebar.SlidebarMenuView;
import com.zalvemex.android.library_bottom_nav_menu.BottomNavMenu;

/**
 * Binding of layout/activity_nav_host (the home host), as the data binding generator shapes it:
 * its drawer, bottom menu, slide bar and loading cover; its variable is the host's view model.
 */
public class ActivityNavHostBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final BottomNavMenu navHostBottomNavMenu;
    public final SlidebarMenuView slidebarMenuView;
    public final View layoutLoading;

    protected NavHostActivityViewModel mViewModel;
    private long mDirtyFlags = 0x1L;

    public ActivityNavHostBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.drawerLayout = (DrawerLayout) root;
        this.navHostBottomNavMenu = root.findViewById(R.id.navHostBottomNavMenu);
        this.slidebarMenuView = root.findViewById(R.id.slidebarMenuView);
        this.layoutLoading = root.findViewById(R.id.layoutLoading);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityNavHostBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_nav_host, null, false);
    }

    public NavHostActivityViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(NavHostActivityViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
