package th.co.zaltefen.aisfibre.speedtest;

/**
 * Result of a Ping run, delivered on the main thread: the time in milliseconds, or a failure when
 * no request succeeded.
 */
public interface PingCallback {
    void onPingFinished(int milliseconds);

    void onPingFailed();
}
