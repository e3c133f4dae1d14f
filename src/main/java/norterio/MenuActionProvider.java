/*
 * Defines an abstract base for objects that supply a custom view and a default action for a menu
 * item, bound to a Context fixed at construction. Subclasses decide the sub-menu contents, the
 * visibility and whether they override the item's own visibility. The base holds the two
 * listeners, and reset clears both so the provider no longer notifies anyone.
 */
package norterio;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public abstract class MenuActionProvider {
    public final Context context;
    public SubUiListener subUiListener;
    public VisibilityListener visibilityListener;

    public interface SubUiListener {
    }

    public abstract boolean hasSubMenu();

    public abstract View onCreateActionView(MenuItem menuItem);

    public abstract boolean onPerformDefaultAction();

    public abstract void onPrepareSubMenu(SubMenu subMenu);

    public abstract boolean overridesItemVisibility();

    public MenuActionProvider(Context context) {
        this.context = context;
    }

    public abstract boolean isVisible();

    public void reset() {
        this.visibilityListener = null;
        this.subUiListener = null;
    }

    public abstract void setVisibilityListener(VisibilityListener visibilityListener);

    public void setSubUiVisibilityListener(SubUiListener subUiListener) {
        this.subUiListener = subUiListener;
    }

    public interface VisibilityListener {
        void onActionProviderVisibilityChanged(boolean visible);
    }
}
