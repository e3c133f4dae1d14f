package norterio;

/**
 * Contract for a session client that a host drives through start, stop, pause and progress calls,
 * each carrying a SessionHost.Handle. The client reports connection, authentication, reconnection
 * and close events back through a registered listener.
 */
public interface SessionClient {

    /**
     * Callbacks that the client raises about a session identified by the handle.
     */
    interface SessionListener {
        void onConnected(SessionHost.Handle handle, String host);

        void onAuthResult(SessionHost.Handle handle, String authToken, String authLevel);

        void onReconnected(SessionHost.Handle handle, String host, boolean wasExpired);

        void onClosed(SessionHost.Handle handle, String reason);
    }

    void setListener(SessionListener listener);

    void onStart(SessionHost.Handle handle);

    void onStop(SessionHost.Handle handle);

    void onPause(SessionHost.Handle handle);

    void onProgress(SessionHost.Handle handle, int progress);

    String resolveSource(PlaybackParams params, MediaPeriodId.MediaPeriodCallback callback);

    String getSessionId();
}
