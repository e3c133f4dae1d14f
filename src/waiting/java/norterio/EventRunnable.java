/*
 * Captures a user property's key, sub-key, value and timestamp so the owner's recordUserProperty
 * call can run later wherever this Runnable is executed, with the timestamp fixed at construction
 * time.
 */
package norterio;

public final class EventRunnable implements Runnable {
    public final AppMeasurementImpl owner;
    public final long timestamp;
    public final String key;
    public final String subKey;
    public final Object value;

    public EventRunnable(AppMeasurementImpl owner, String key, String subKey, Object value, long timestamp) {
        this.owner = owner;
        this.key = key;
        this.subKey = subKey;
        this.value = value;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        this.owner.recordUserProperty(this.key, this.subKey, this.value, this.timestamp);
    }
}
