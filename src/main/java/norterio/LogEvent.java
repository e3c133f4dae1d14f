package norterio;

import android.util.Log;

/** The levels DebugLogger writes at. */
public enum LogEvent {
    DEBUG(Log.DEBUG),
    INFO(Log.INFO);

    public final int level;

    LogEvent(int level) {
        this.level = level;
    }
}
