package norterio;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the payment screens' bindings: each finds its views, and each variable's setter shows
 * its value at once (nothing is left to execute later). Observing a view model's data waits for
 * the lifecycle owner.
 */
public abstract class PaymentBinding extends ViewDataBinding {
    private final List<Consumer<LifecycleOwner>> waiting = new ArrayList<>();

    protected PaymentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    /** Runs [action] with the lifecycle owner, now or once it is set. */
    protected void whenOwned(Consumer<LifecycleOwner> action) {
        LifecycleOwner owner = getLifecycleOwner();
        if (owner != null) {
            action.accept(owner);
        } else {
            waiting.add(action);
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        if (lifecycleOwner != null) {
            for (Consumer<LifecycleOwner> action : waiting) {
                action.accept(lifecycleOwner);
            }
            waiting.clear();
        }
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
