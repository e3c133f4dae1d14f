package norterio;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

/**
 * Base of the help, IoT, scanner and web view bindings whose layouts bind variables: setting a
 * variable marks the binding dirty, and the next binding pass hands the values to {@link #bind()}.
 * LiveData read through {@link #watch} binds again when it changes (once a lifecycle owner is set).
 */
public abstract class LiveLayoutBinding extends ViewDataBinding {
    private boolean dirty = true;

    protected LiveLayoutBinding(DataBindingComponent component, View root, int liveDataCount) {
        super(component, root, liveDataCount);
        setRootTag(root);
    }

    /** Puts the variables' values into the views. */
    protected abstract void bind();

    /** The value of [data], which binds again whenever it changes. */
    protected <T> T watch(int localId, LiveData<T> data) {
        updateLiveDataRegistration(localId, data);
        return data == null ? null : data.getValue();
    }

    /** A variable changed: binds again. */
    protected void changed() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        bind();
    }

    @Override
    public void invalidateAll() {
        changed();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    /** Shows [view] (true) or takes it out of the layout. */
    protected static void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }
}
