/*
 * Callback receiving a long timestamp value together with a TimestampInfo.
 */
package norterio;

public interface TimestampCallback {
    public void onTimestamp(long timeUsecs, TimestampInfo timestampInfo);
}
