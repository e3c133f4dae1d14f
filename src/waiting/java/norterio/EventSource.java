/*
 * An event source holds a listener and a timeout; retry support is off unless overridden.
 */
package norterio;

public interface EventSource {
    void setListener(Listener listener);

    Listener getListener();

    long getTimeoutMillis();

    default boolean supportsRetry() {
        return false;
    }

}
