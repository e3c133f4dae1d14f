package norterio;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** The generated implementation of ViewholderSlidemenuProfileItemBinding: finds its views; binds no variable. */
public class ViewholderSlidemenuProfileItemBindingImpl extends ViewholderSlidemenuProfileItemBinding {
    private long mDirtyFlags = 0x1L;

    public ViewholderSlidemenuProfileItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0, (android.widget.ImageView) root.findViewById(R.id.imgIcon), (android.widget.TextView) root.findViewById(R.id.txtName));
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
