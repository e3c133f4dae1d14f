package norterio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.Navigation;

/**
 * Base of the loyalty screens' bindings: the layout's views found by id; what the layout binds to
 * its variables is bound once both the variables and the lifecycle owner are set ([onBind]).
 */
public abstract class LoyaltyScreenBinding extends NoVariableBinding {
    private LifecycleOwner boundTo;

    protected LoyaltyScreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        View back = root.findViewById(R.id.buttonBack);
        if (back != null) back.setOnClickListener(v -> Navigation.findNavController(v).navigateUp());
    }

    protected static View inflateRoot(LayoutInflater inflater, int layout, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return root;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bindWhenReady();
    }

    /** Binds the variables once they are all set and there is a lifecycle owner. */
    protected final void bindWhenReady() {
        LifecycleOwner owner = getLifecycleOwner();
        if (owner != null && owner != boundTo && isReady()) {
            boundTo = owner;
            onBind(owner);
        }
    }

    protected boolean isReady() {
        return true;
    }

    protected void onBind(LifecycleOwner owner) {
    }
}
