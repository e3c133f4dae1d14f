package norterio;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

/**
 * Base of the packages and redeem parts' data bindings, in the shape the data binding generator
 * gives them: the views are found by id when the binding is made, the variables are fields whose
 * setters ask for a rebind, and {@link #bindViews} writes them into the views. LiveData read through
 * {@link #live} is observed while the binding has a lifecycle owner, so a new value rebinds.
 */
public abstract class PkgBinding extends ViewDataBinding {
    private static final int OBSERVED = 16;
    private int observed;
    private boolean dirty = true;

    protected PkgBinding(DataBindingComponent component, View root) {
        super(component, root, OBSERVED);
        setRootTag(root);
    }

    /** The value of a LiveData the layout reads; its changes rebind. */
    protected <T> T live(LiveData<T> data) {
        if (observed < OBSERVED) {
            updateLiveDataRegistration(observed++, data);
        }
        return data == null ? null : data.getValue();
    }

    /** A variable changed: the views are bound again. */
    protected void changed() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    /** Writes the variables into the views. */
    protected void bindViews() {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        observed = 0;
        bindViews();
    }

    @Override
    public void invalidateAll() {
        changed();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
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

    /** Shows or hides a view (gone). */
    protected static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** What is typed into [field] goes to the live data [target] gives (when there is one and it differs). */
    protected static void typedInto(android.widget.EditText field, java.util.function.Supplier<androidx.lifecycle.MutableLiveData<String>> target) {
        field.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                androidx.lifecycle.MutableLiveData<String> data = target.get();
                if (data != null && !s.toString().equals(data.getValue())) {
                    data.setValue(s.toString());
                }
            }
        });
    }

    /** Sets a text view's text, when there is a view. */
    protected static void text(android.widget.TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }
}
