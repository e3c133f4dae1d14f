/*
 * Calls lifecycle methods on a callback in a fixed order, up to the stage count the owner reports
 * through zc8.x. Each later method needs a higher count than the one before.
 */
package norterio;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class LifecycleRunnable implements Runnable
{

    public final zc8 owner;
    public final LifecycleCallback callback;
    public final String key;

    public LifecycleRunnable(
            zc8 owner,
            LifecycleCallback callback,
            String key)
    {
        this.owner = owner;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void run()
    {
        // At count 1 or more, the callback first receives the Bundle stored under key, or null
        // when the owner has no saved state.
        if(zc8.x(this.owner) > 0) {
            LifecycleCallback callback = this.callback;
            Bundle bundle;
            if (zc8.y(this.owner) != null) {
                String key = this.key;
                bundle = zc8.y(this.owner).getBundle(key);
            } else {
                bundle = null;
            }

            callback.f(bundle);
        }

        // The checks are cumulative; for example, count 3 runs f, j and h but not k or g, and
        // count 0 runs nothing.
        if(zc8.x(this.owner) >= 2) {
            this.callback.j();
        }

        if(zc8.x(this.owner) >= 3) {
            this.callback.h();
        }

        if(zc8.x(this.owner) >= 4) {
            this.callback.k();
        }

        if(zc8.x(this.owner) >= 5) {
            this.callback.g();
        }

    }
}
