package th.co.zaltefen.aisfibre.speedtest;

import android.os.Handler;
import android.os.Looper;

/**
 * Downloads the small test file once and reports the time to its response status.
 */
class SmallFileDownloadTask implements Runnable {
    private final Ping ping;
    private final String address;
    private final int timeout;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    SmallFileDownloadTask(Ping ping, String address, int timeout) {
        this.ping = ping;
        this.address = address;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        final int time = ping.httpSmallFileDownload(address, timeout);
        ping.pingActive = false;
        mainHandler.post(() -> {
            if (time >= 0) ping.callback.onPingFinished(time);
            else ping.callback.onPingFailed();
        });
    }
}
