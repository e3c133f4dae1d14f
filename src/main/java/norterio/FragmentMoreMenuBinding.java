package norterio;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** The generated implementation of MoreMenuFragmentBinding: the header's buttons go to the view model. */
public class FragmentMoreMenuBinding extends MoreMenuFragmentBinding {
    private long mDirtyFlags = 0x1L;

    public FragmentMoreMenuBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(MoreMenuFragmentViewModel viewModel) {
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
        final MoreMenuFragmentViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            headerView.setOnHamburgerClicked(() -> { viewModel.onHamburgerClick(); return kotlin.Unit.INSTANCE; });
            headerView.setOnScanBarcodeClicked(() -> { viewModel.onScanClick(); return kotlin.Unit.INSTANCE; });
            headerView.setOnAunJaiHeaderClicked(() -> { viewModel.onAunJaiClick(); return kotlin.Unit.INSTANCE; });
        }
    }
}
