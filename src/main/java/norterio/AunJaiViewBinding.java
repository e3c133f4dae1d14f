package norterio;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.norterio.android.features.aunjai.AunJaiView;

/** The generated implementation of LayoutAunJaiViewBinding: a click on the icon goes to its view. */
public class AunJaiViewBinding extends LayoutAunJaiViewBinding {
    private long mDirtyFlags = 0x1L;

    public AunJaiViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setView(AunJaiView view) {
        this.mView = view;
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
        final AunJaiView view = mView;
        if ((dirtyFlags & 0x1L) != 0 && view != null) {
            layoutAunjai.setOnClickListener(v -> view.onClickAunJai());
        }
    }
}
