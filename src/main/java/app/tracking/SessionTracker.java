package app.tracking;

import android.app.Activity;
import android.os.SystemClock;

/** Notes the start of the app session: the time the first activity was created. */
public final class SessionTracker {
    private static long sessionStart = -1;

    private SessionTracker() {}

    public static synchronized void trackSession(Activity activity) {
        if (sessionStart < 0) sessionStart = SystemClock.elapsedRealtime();
    }
}
