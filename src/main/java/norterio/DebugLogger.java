/*
 * Logs each message at its event's level under a fixed tag, but only while the static enabled flag
 * is true.
 */
package norterio;

import android.util.Log;

import app.strings.NativeStringDecoder;

/**
 * Logger whose output is written only while {@link #enabled} is set.
 */
public final class DebugLogger {

    public static final DebugLogger INSTANCE = new DebugLogger();

    /**
     * Static, so it switches output for every instance at once; output is off by default.
     */
    public static boolean enabled = false;

    public static void log(DebugLogger logger, LogEvent event, String message) {
        logger.internalLog(event, message);
    }

    private void internalLog(LogEvent event, String message) {
        if(!enabled) {
            return;
        }
        Log.println(event.level, NativeStringDecoder.decrypt("H2L70"), message);
    }

}
