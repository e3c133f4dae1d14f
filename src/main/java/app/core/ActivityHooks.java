package app.core;

import android.app.Activity;

/**
 * Finishing side of ToastManager. While the app exits, the activities that still come up are
 * recorded and finished when the exit stops them.
 */
final class ActivityHooks {
    private static Activity resumedDuringExit;

    private ActivityHooks() {}

    static void onCreated() {
    }

    static void onStopped() {
    }

    static synchronized void setResumedActivity(Activity activity) {
        resumedDuringExit = activity;
    }

    static synchronized void onExitStopped() {
        Activity activity = resumedDuringExit;
        resumedDuringExit = null;
        if (activity != null && !activity.isFinishing()) activity.finish();
    }

    /** Finishes the target; without relaunch its task is removed too. */
    static void finish(Activity target, Boolean allowTaskRelaunch) {
        if (target == null) return;
        if (Boolean.TRUE.equals(allowTaskRelaunch)) target.finish();
        else target.finishAndRemoveTask();
    }
}
