package app.tracking;

import android.app.Activity;

/** Keeps the activity in front: set when one starts, cleared when it pauses. */
public final class ActivityRouter {
    private static Activity foreground;

    private ActivityRouter() {}

    public static synchronized void dispatch(Activity activity, boolean inFront) {
        if (inFront) foreground = activity;
        else if (foreground == activity) foreground = null;
    }
}
