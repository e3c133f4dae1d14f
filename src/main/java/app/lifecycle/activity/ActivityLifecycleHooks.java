package app.lifecycle.activity;

import android.app.Activity;
import android.os.Bundle;

import app.core.ToastManager;

/** Lifecycle calls of a screen, handed to ToastManager. */
public final class ActivityLifecycleHooks {
    private ActivityLifecycleHooks() {}

    public static void onActivityCreated(Activity activity, Bundle savedInstanceState) { ToastManager.onActivityCreated(activity, savedInstanceState); }
    public static void onActivityStarted(Activity activity) { ToastManager.onActivityStarted(activity); }
    public static void onActivityResumed(Activity activity) { ToastManager.onActivityResumed(activity); }
    public static void onActivityPaused(Activity activity) { ToastManager.onActivityPaused(activity); }
    public static void onActivityStopped(Activity activity) { ToastManager.onActivityStopped(activity); }
    public static void onActivityDestroyed(Activity activity) { ToastManager.onActivityDestroyed(activity); }
}
