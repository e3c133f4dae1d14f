package th.co.zaltefen.aisfibre.speedtest;

import android.os.Handler;
import android.os.Looper;

/**
 * Pings the address PING_TIME_COUNT times (HTTP HEAD), one progress step each, then reports the
 * average of the successful timings.
 */
class LargeFileDownloadTask implements Runnable {
    private final Ping ping;
    private final String address;
    private final int timeout;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    LargeFileDownloadTask(Ping ping, String address, int timeout) {
        this.ping = ping;
        this.address = address;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        for (int i = 0; i < Ping.PING_TIME_COUNT && ping.pingActive; i++) {
            int time = ping.httpPing(address, timeout);
            if (time >= 0) {
                ping.timings.add(time);
            }
            final int count = ++ping.pingCount;
            mainHandler.post(() -> ping.progressBar.setProgress(count));
        }
        ping.pingActive = false;
        final boolean succeeded = !ping.timings.isEmpty();
        final int average = succeeded ? ping.computeAverage() : -1;
        mainHandler.post(() -> {
            if (succeeded) ping.callback.onPingFinished(average);
            else ping.callback.onPingFailed();
        });
    }
}
