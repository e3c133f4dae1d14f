/*
 * Abstract helper whose subclasses supply hasView and findViewById; instantiateFragment by default
 * delegates to Fragment.instantiate with the given context, class name and arguments.
 */
package norterio;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentFactory {
    public abstract boolean hasView();
    public Fragment instantiateFragment(Context context, String str, Bundle bundle) {
        return Fragment.instantiate(context, str, bundle);
    }
    public abstract View findViewById(int i);
}
