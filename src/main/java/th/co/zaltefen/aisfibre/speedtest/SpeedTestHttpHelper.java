package th.co.zaltefen.aisfibre.speedtest;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Measures download and upload speed over HTTP with several threads at once and reports the rates
 * in Mbps to its listener. A time-limited test stops normally after SECOND_FOR_DOWNLOAD_TEST or
 * SECOND_FOR_UPLOAD_TEST seconds and is rated on the bytes moved until then.
 */
public class SpeedTestHttpHelper {
    private static final int CONNECT_TIMEOUT = 5000;
    private static final int READ_TIMEOUT = 10000;
    private static final long SPEED_UPDATE_PERIOD = 250;

    private final SpeedTestHttpHelperListener listener;
    private final boolean logging;
    private final String logTag;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final List<SpeedTestHttpHelperDownloadTask> downloadTasks = new ArrayList<>();
    private long sumBytesDownload;
    private long downloadStartTime;
    private int downloadsRunning;
    private boolean downloadFailed;
    private boolean downloadCanceled;

    private final List<SpeedTestHttpHelperUploadTask> uploadTasks = new ArrayList<>();
    private long sumBytesUpload;
    private long uploadStartTime;
    private long curUploadTime;
    private int uploadsRunning;
    private boolean uploadFailed;
    private boolean uploadCanceled;
    private final java.util.Set<Integer> endedUploads = new java.util.HashSet<>();

    private Timer speedTimer;
    private Timer stopTimer;

    public SpeedTestHttpHelper(SpeedTestHttpHelperListener listener, boolean logging, String logTag) {
        this.listener = listener;
        this.logging = logging;
        this.logTag = logTag;
    }

    /** Mbps for bytes moved in the given milliseconds. */
    static float rateMbps(long bytes, long millis) {
        if (millis <= 0) return 0f;
        return SpeedTestUtils.convertToMbps(bytes * 1000f / 1024f / millis);
    }

    public synchronized void download(Context context, String url, boolean timeLimited, int threads) {
        stopTimers();
        downloadTasks.clear();
        sumBytesDownload = 0;
        downloadFailed = false;
        downloadCanceled = false;
        downloadsRunning = Math.max(1, threads);
        downloadStartTime = System.currentTimeMillis();
        listener.onDownloadSpeedProgressStart();
        for (int i = 0; i < downloadsRunning; i++) {
            SpeedTestHttpHelperDownloadTask task = new SpeedTestHttpHelperDownloadTask(i, this, CONNECT_TIMEOUT, READ_TIMEOUT);
            downloadTasks.add(task);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        }
        speedTimer = new Timer();
        speedTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                listener.onDownloadSpeedChange(currentDownloadRate());
            }
        }, SPEED_UPDATE_PERIOD, SPEED_UPDATE_PERIOD);
        if (timeLimited) {
            stopTimer = new Timer();
            stopTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mainHandler.post(() -> stopDownloadTest(false));
                }
            }, SpeedTestConfig.SECOND_FOR_DOWNLOAD_TEST * 1000L);
        }
    }

    public synchronized void upload(Context context, String url, boolean timeLimited, int threads, int chunkSize) {
        stopTimers();
        uploadTasks.clear();
        sumBytesUpload = 0;
        curUploadTime = 0;
        uploadFailed = false;
        uploadCanceled = false;
        endedUploads.clear();
        uploadsRunning = Math.max(1, threads);
        uploadStartTime = System.currentTimeMillis();
        for (int i = 0; i < uploadsRunning; i++) {
            SpeedTestHttpHelperUploadTask task = new SpeedTestHttpHelperUploadTask(i, this, CONNECT_TIMEOUT, READ_TIMEOUT, context, Math.max(1, chunkSize));
            uploadTasks.add(task);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        }
        if (timeLimited) {
            stopTimer = new Timer();
            stopTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mainHandler.post(() -> stopUploadTest(false));
                }
            }, SpeedTestConfig.SECOND_FOR_UPLOAD_TEST * 1000L);
        }
    }

    /** Stops the download threads: by the user (reported as canceled) or normally (rated). */
    public synchronized void stopDownloadTest(boolean byUser) {
        for (SpeedTestHttpHelperDownloadTask task : downloadTasks) {
            task.setNormalStopFlag(!byUser);
            task.cancel(false);
        }
    }

    /** Stops the upload threads: by the user (reported as canceled) or normally (rated). */
    public synchronized void stopUploadTest(boolean byUser) {
        for (SpeedTestHttpHelperUploadTask task : uploadTasks) {
            task.setNormalStopFlag(!byUser);
            task.cancel(false);
        }
    }

    synchronized float currentDownloadRate() {
        return rateMbps(sumBytesDownload, System.currentTimeMillis() - downloadStartTime);
    }

    synchronized float currentUploadRate() {
        return rateMbps(sumBytesUpload, curUploadTime);
    }

    synchronized void addSumBytesDownload(int bytes) {
        sumBytesDownload += bytes;
    }

    synchronized void onDownloadFailed(int threadId, String reason) {
        loggerPrint("Http download failed. ThreadId: " + threadId + " " + reason);
        downloadFailed = true;
        downloadDone();
    }

    /** length -1 means the thread was canceled by the user. */
    synchronized void onDownloadFinished(int threadId, long length, String result) {
        if (length < 0) downloadCanceled = true;
        downloadDone();
    }

    private void downloadDone() {
        if (--downloadsRunning > 0) return;
        stopTimers();
        if (downloadCanceled) {
            listener.onDownloadCanceled();
        } else if (downloadFailed) {
            listener.onDownloadFailed("Failed");
        } else {
            listener.onDownloadFinished(rateMbps(sumBytesDownload, System.currentTimeMillis() - downloadStartTime));
        }
    }

    synchronized void setCurUploadTime(long time) {
        curUploadTime = time;
    }

    synchronized void startProgressTimerForUpload() {
        if (speedTimer != null) return;
        listener.onUploadSpeedProgressStart();
        speedTimer = new Timer();
        speedTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                listener.onUploadSpeedChange(currentUploadRate());
            }
        }, SPEED_UPDATE_PERIOD, SPEED_UPDATE_PERIOD);
    }

    synchronized void addSumBytesUpload(int bytes) {
        sumBytesUpload += bytes;
        curUploadTime = System.currentTimeMillis() - uploadStartTime;
    }

    synchronized void setUploadStatus(String status) {
        loggerPrint("Upload status: " + status);
    }

    /** Called from the failing thread and again once it ends; the listener hears of it once. */
    synchronized void onUploadFailed(int threadId, String reason) {
        if (!uploadFailed) {
            uploadFailed = true;
            stopTimers();
            listener.onUploadFailed(reason);
        }
        uploadDone(threadId);
    }

    /** length -1 means the thread was canceled by the user. */
    synchronized void onUploadFinished(int threadId, long length, String result) {
        if (length < 0) uploadCanceled = true;
        uploadDone(threadId);
    }

    private void uploadDone(int threadId) {
        if (!endedUploads.add(threadId) || --uploadsRunning > 0) return;
        stopTimers();
        if (uploadFailed) return;
        if (uploadCanceled) {
            listener.onUploadCanceled();
        } else {
            listener.onUploadFinished(rateMbps(sumBytesUpload, System.currentTimeMillis() - uploadStartTime));
        }
    }

    void loggerPrint(String str) {
        if (logging) {
            listener.loggerPrint((logTag == null ? "" : logTag + ": ") + str);
        }
    }

    private void stopTimers() {
        if (speedTimer != null) {
            speedTimer.cancel();
            speedTimer = null;
        }
        if (stopTimer != null) {
            stopTimer.cancel();
            stopTimer = null;
        }
    }
}
