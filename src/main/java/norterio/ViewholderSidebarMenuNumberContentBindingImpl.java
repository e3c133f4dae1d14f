package norterio;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** The generated implementation of ViewholderSidebarMenuNumberContentBinding: finds its views; binds no variable. */
public class ViewholderSidebarMenuNumberContentBindingImpl extends ViewholderSidebarMenuNumberContentBinding {
    private long mDirtyFlags = 0x1L;

    public ViewholderSidebarMenuNumberContentBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0, (android.widget.TextView) root.findViewById(R.id.txtNumber));
        setRootTag(root);
        invalidateAll();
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
