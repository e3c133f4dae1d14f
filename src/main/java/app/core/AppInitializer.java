package app.core;

import android.content.Context;

/** Sets the application context the first time a provider or an activity starts. */
public final class AppInitializer {
    private AppInitializer() {}

    public static synchronized void init(Context context) {
        if (AppContextHolder.get() != null || context == null) return;
        AppContextHolder.set(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
