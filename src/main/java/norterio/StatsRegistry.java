package norterio;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton that keeps one tracker per key.
 */
public final class StatsRegistry {

    /** Instance is null until first use. */
    public static StatsRegistry instance;

    /**
     * ensureInstance checks again under the class lock, so at most one instance is created.
     */
    public static StatsRegistry getInstance() {
        // Ensure the instance exists.
        if (instance == null) {
            ensureInstance();
        }

        return instance;
    }

    /** Thread safe creation of the instance. */
    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new StatsRegistry();
        }
    }

    /** Trackers by key. */
    public volatile Map entries = new HashMap();

    /**
     * Check-then-put. After the first call, the same key always returns the same tracker.
     */
    public final synchronized ExpiringSessionTracker getOrCreate(String key) {
        // Create entry if it doesn't already exist.
        if (!entries.containsKey(key)) {
            ExpiringSessionTracker session = new ExpiringSessionTracker();
            entries.put(key, session);
        }

        return (ExpiringSessionTracker)entries.get(key);
    }

    /** Passes `time` to the tracker for `key` and returns that tracker. */
    public ExpiringSessionTracker touch(String key, long time) {
        // Creates the tracker if it is missing, so touch never returns null.
        ExpiringSessionTracker session = getOrCreate(key);
        session.touch(time);
        return session;
    }
}
