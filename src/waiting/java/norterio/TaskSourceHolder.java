/*
 * Exposes a millisecond delay, a StateSnapshot, and callback registration on a request builder.
 */
package norterio;

public interface TaskSourceHolder {
    long getDelayMillis();

    void addCallback(CaptureRequests.RequestBuilder builder);

    StateSnapshot getTaskSource();
}
