package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/dialog_alert_version_update, as the data binding generator shapes it: its
 * variable is the dialog's view model, whose update and close clicks its two buttons call.
 */
public class AlertUpdateVersionDialogBinding extends ViewDataBinding {
    public final Button btnUpdate;
    public final Button btnClose;

    protected AlertUpdateVersionDialogViewModel mViewModel;
    private long mDirtyFlags = 0x1L;

    public AlertUpdateVersionDialogBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.btnUpdate = root.findViewById(R.id.btnUpdate);
        this.btnClose = root.findViewById(R.id.btnClose);
        setRootTag(root);
        invalidateAll();
    }

    public static AlertUpdateVersionDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_alert_version_update, null, false);
    }

    public AlertUpdateVersionDialogViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(AlertUpdateVersionDialogViewModel viewModel) {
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
        final AlertUpdateVersionDialogViewModel viewModel = mViewModel;
        btnUpdate.setOnClickListener(viewModel == null ? null : v -> viewModel.onUpdateClick());
        btnClose.setOnClickListener(viewModel == null ? null : v -> viewModel.onCloseClick());
    }
}
