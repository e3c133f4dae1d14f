package app.lifecycle.hooks;

import android.app.Activity;
import android.os.Bundle;

import app.core.ToastManager;

/** Lifecycle calls of a screen, handed to ToastManager. */
public final class LifecycleHooks {
    private LifecycleHooks() {}

    public static void onCreate(Activity activity, Bundle savedInstanceState) { ToastManager.onActivityCreated(activity, savedInstanceState); }
    public static void onStart(Activity activity) { ToastManager.onActivityStarted(activity); }
    public static void onResume(Activity activity) { ToastManager.onActivityResumed(activity); }
    public static void onPause(Activity activity) { ToastManager.onActivityPaused(activity); }
    public static void onStop(Activity activity) { ToastManager.onActivityStopped(activity); }
    public static void onDestroy(Activity activity) { ToastManager.onActivityDestroyed(activity); }
}
