/*
 * Provides static entry points that forward analytics calls to one lazily fetched AnalyticsEvent
 * delegate. Event logging and session reset also need LoggingSwitch to allow them. Only event
 * types 0 and 1 are passed on; any other type is reported through LeveledLog instead.
 */
package norterio;

import android.content.Context;

import java.util.LinkedHashMap;

import app.strings.NativeStringDecoder;

public abstract class EventLogger2 {
    public static AnalyticsEvent delegate;

    /**
     * Synchronized so that concurrent first calls fetch the logger once; if the dispatcher returns
     * null, the next call tries again.
     */
    public static synchronized AnalyticsEvent getDelegate() {
        if (delegate == null) {
            delegate = EventDispatcher.getInstance().getLogger();
        }
        return delegate;
    }

    public static void logEvent(int eventType, String eventName, LinkedHashMap parameters) {
        AnalyticsEvent delegate = getDelegate();
        if (delegate != null && LoggingSwitch.getInstance().isAllowed()) {
            // For example, type 2 is not forwarded, and an info line carrying the number 2 is
            // written instead.
            if (eventType == 0 || eventType == 1) {
                delegate.logEvent(eventType, eventName, parameters);
            } else {
                String message = NativeStringDecoder.decrypt("H2fyh") + eventType;
                LeveledLog.printInfo(NativeStringDecoder.decrypt("H2fyU"), message);
            }
        }
    }

    /**
     * Unlike the event methods, this is not gated by LoggingSwitch, only by a delegate being
     * present.
     */
    public static void setUserProperty(Context context, String name, String value) {
        AnalyticsEvent delegate = getDelegate();
        if (delegate != null) {
            delegate.setUserProperty(context, name, value);
        }
    }

    public static void logPrivateEvent(int eventType, String eventName, LinkedHashMap parameters) {
        AnalyticsEvent delegate = getDelegate();
        if (delegate != null && LoggingSwitch.getInstance().isAllowed()) {
            if (eventType == 0 || eventType == 1) {
                delegate.logPrivateEvent(eventType, eventName, parameters);
            } else {
                String message = NativeStringDecoder.decrypt("H2fyN") + eventType;
                LeveledLog.printInfo(NativeStringDecoder.decrypt("H2fnX"), message);
            }
        }
    }

    public static boolean isEnabled() {
        return EventDispatcher.getInstance().isEnabled();
    }

    public static void resetSession() {
        AnalyticsEvent delegate = getDelegate();
        if (delegate != null && LoggingSwitch.getInstance().isAllowed()) {
            // The reset is always called with -1.
            delegate.reset(-1);
        }
    }
}
