/*
 * Wraps one SharedPreferences read as a Callable: call() reads the long stored under key, falls
 * back to defaultValue when the key is absent, and returns it boxed.
 */
package norterio;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class LongPreferenceCallable implements Callable {
    public final SharedPreferences preferences;
    public final String key;
    public final Long defaultValue;

    public LongPreferenceCallable(SharedPreferences preferences, String key, Long defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() {
        // defaultValue is unboxed here, so a null default throws NullPointerException.
        return Long.valueOf(this.preferences.getLong(this.key, this.defaultValue.longValue()));
    }
}
