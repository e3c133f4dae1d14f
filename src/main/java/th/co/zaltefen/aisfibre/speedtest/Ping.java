/*
 * Times HTTP requests for the speed test. ping and downloadSmallFile each start a download task on
 * a new thread and give it this object. httpPing sends a HEAD request, and httpSmallFileDownload
 * sends a GET and saves the body; both return milliseconds from connect to status, 0 for a status
 * outside 200–399, or -1 on an I/O failure. computeAverage reduces the collected timings after
 * trimming outliers.
 */
package th.co.zaltefen.aisfibre.speedtest;

import android.os.Environment;
import android.os.Handler;
import android.widget.ProgressBar;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Used to run HTTP pings and small file downloads
 *
 */
public class Ping {
    /**
     * The progress bar maximum, so the bar runs in six steps.
     */
    public static final int PING_TIME_COUNT    = 6;
    /**
     * Both starters set this to true. Because it has package access, other classes in the package
     * can clear it.
     */
    boolean             pingActive;
    HttpURLConnection connection;
    /**
     * The Handler binds to the Looper of the thread that constructs Ping, so construction must
     * happen on a thread that has one.
     */
    private Handler   handler = new Handler();
    int               pingCount = 0 ;

    List<Integer>               timings = new ArrayList<>();

    ProgressBar progressBar;

    PingCallback callback;

    public Ping(ProgressBar progressBar, PingCallback callback){
        pingCount = 0;
        this.progressBar = progressBar;
        this.callback = callback;
    }

    /**
     * Resets the bar to 0 of 6 and returns at once. Each call starts a fresh thread, and these
     * threads share connection and timings.
     */
    public void ping() {
        pingActive = true;
        progressBar.setMax(PING_TIME_COUNT);
        progressBar.setProgress(0);
        LargeFileDownloadTask downloader = new LargeFileDownloadTask(this, SpeedTestConfig.PING_URL, 2000);
        Thread thread = new Thread(downloader);
        thread.start();
    }

    public void downloadSmallFile() {
        pingActive = true;
        SmallFileDownloadTask downloader = new SmallFileDownloadTask(this, SpeedTestConfig.SMALL_FILE_URL, 2000);
        Thread thread = new Thread(downloader);
        thread.start();
    }

    public boolean isPingActive() {
        return pingActive;
    }

    /**
     * Sorts timings in place and, with more than three samples, drops the smallest and largest.
     * [40,10,30,20,90] sorts to [10,20,30,40,90], and after trimming gives 90/3 = 30. An empty
     * list throws ArithmeticException from the integer division.
     */
    final int computeAverage() {

        Collections.sort(timings);

        if (timings.size() > 3) {
            timings.remove(0);
            timings.remove(timings.size() - 1);
        }

        int average = 0;
        for (Integer time : timings) {
            average += time;
        }
        average /= timings.size();

        return average;
    }

    /**
     * Both timeouts are fixed at 2000 ms whatever connectionTimeoutMilli holds.
     */
    public int httpPing(String address, int connectionTimeoutMilli) {
        int result = -1;
        String httpUrl = address.replaceFirst("https", "http");
        try {
            connection = (HttpURLConnection) new URL(httpUrl).openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            connection.setRequestMethod("HEAD");
            connection.connect();

            // The clock starts after connect, so it measures the wait for the status line, not
            // connection setup.
            long start = System.currentTimeMillis();

            int status = connection.getResponseCode();

            if (200 <= status && status <= 399) {
                result = (int)(System.currentTimeMillis() - start);
            } else {
                result = 0;
            }
            // For a status of 400 or above, getInputStream throws, so such replies end as -1
            // rather than 0.
            InputStream is = connection.getInputStream();
            is.close();

        } catch (IOException e) {
            e.printStackTrace();
            result = -1;
        }
        return result;
    }

    /**
     * Timing matches httpPing: the clock stops at the status code, so the body download that
     * follows is not included.
     */
    public int httpSmallFileDownload(String address, int connectionTimeoutMilli) {
        int result = -1;
        String httpUrl = address.replaceFirst("https", "http");
        try {
            connection = (HttpURLConnection) new URL(httpUrl).openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            connection.setRequestMethod("GET");
            connection.connect();

            long start = System.currentTimeMillis();

            int status = connection.getResponseCode();

            if (200 <= status && status <= 399) {
                result = (int)(System.currentTimeMillis() - start);
            } else {
                result = 0;
            }

            // Each call writes the body to the same fixed file in the external storage root,
            // replacing the last copy, using a 16 KB buffer.
            FileOutputStream os = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/file_name_test_ping.extension");
            InputStream is = null;
            try {
                int read = 0;
                byte[] bytes = new byte[1024 * 16];
                is = connection.getInputStream();
                while ((read = is.read(bytes)) > 0) {
                    os.write(bytes, 0, read);
                }
                os.flush();
            } finally {
                try {
                    os.close();
                } finally {
                    if (is != null) {
                        is.close();
                    }
                }
            }

            is = connection.getInputStream();
            is.close();

        } catch (IOException e) {
            e.printStackTrace();
            result = -1;
        }
        return result;
    }
}
