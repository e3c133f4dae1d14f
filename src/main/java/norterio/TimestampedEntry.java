/*
 * Holds a key, tag and time for one entry, plus a mutable used flag and fixed persistence and ttl
 * settings.
 */
package norterio;

public final class TimestampedEntry {
    public final String key;
    public final String tag;
    public final long time;
    public boolean used;
    public final boolean persistent;
    public final long ttl;

    public TimestampedEntry(String log, String tag, long time) {
        // The short form makes the entry non-persistent with a ttl of 0.
        this(log, tag, time, false, 0);
    }

    public TimestampedEntry(String log, String tag, long time, boolean persistent, long ttl) {
        this.key = log;
        this.tag = tag;
        this.time = time;
        this.used = false;
        this.persistent = persistent;
        this.ttl = ttl;
    }
}
