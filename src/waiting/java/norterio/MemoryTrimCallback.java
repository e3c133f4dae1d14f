/*
 * Component and activity callback whose handlers all do nothing, except that a low-memory signal
 * is routed to onTrimMemory.
 */
package norterio;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class MemoryTrimCallback implements ActivityListener, ComponentCallbacks2 {
    @Override
    public void onActivity(Activity activity) {
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void onLowMemory() {
        // 20 is ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN.
        onTrimMemory(20);
    }

    @Override
    public void onTrimMemory(int level) {
    }
}
