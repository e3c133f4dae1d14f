package app.core;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Holds the application context once AppInitializer sets it, and tells the waiting callbacks. */
public final class AppContextHolder {
    private static volatile Context context;
    private static final List<ContextCallback> callbacks = new CopyOnWriteArrayList<>();

    private AppContextHolder() {}

    public static Context get() {
        return context;
    }

    static void set(Context appContext) {
        context = appContext;
        for (ContextCallback callback : callbacks) callback.onContextSet();
    }

    public static void addContextSetCallback(ContextCallback callback) {
        callbacks.add(callback);
    }
}
