package norterio;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/**
 * The generated implementation of UsageDashboardBinding: the header's search, scan and Aun Jai
 * buttons go to the view model's events.
 */
public class FragmentUsageDashboardBinding extends UsageDashboardBinding {
    private long mDirtyFlags = 0x1L;

    public FragmentUsageDashboardBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(UsageDashboardViewModel viewModel) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final UsageDashboardViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            headerView.setOnScanQRCodeClicked(() -> { viewModel.getScanQrEvent().call(); return kotlin.Unit.INSTANCE; });
            headerView.setOnAunJaiHeaderClicked(() -> { viewModel.getAunJaiEvent().call(); return kotlin.Unit.INSTANCE; });
            headerView.setOnChangeNumberClicked(() -> { viewModel.getOpenMenuEvent().call(); return kotlin.Unit.INSTANCE; });
        }
    }
}
