package th.co.zaltefen.aisfibre.speedtest;

import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs one download thread of the speed test: reads the test file and adds each read to the
 * helper's byte count. A null result means the file was read (or the test was stopped normally).
 */
class SpeedTestHttpHelperDownloadTask extends AsyncTask<String, Integer, String> {
    private final SpeedTestHttpHelper helper;
    private final int threadId;
    private final int connectTimeout;
    private final int readTimeout;
    private boolean normalStop;
    private long downloadBytes;

    SpeedTestHttpHelperDownloadTask(int id, SpeedTestHttpHelper helper, int connectTimeout, int readTimeout) {
        this.threadId = id;
        this.helper = helper;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    void setNormalStopFlag(boolean value) {
        normalStop = value;
    }

    @Override
    protected String doInBackground(String... urls) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(urls[0]).openConnection();
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            int status = conn.getResponseCode();
            if (status < 200 || status > 299) {
                return "HTTP " + status;
            }
            byte[] buffer = new byte[16 * 1024];
            InputStream in = conn.getInputStream();
            for (int read; !isCancelled() && (read = in.read(buffer)) > 0; ) {
                downloadBytes += read;
                helper.addSumBytesDownload(read);
            }
            in.close();
            return null;
        } catch (Exception e) {
            helper.loggerPrint("Error during download! ThreadId: " + threadId + " " + e);
            return e.toString();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onCancelled(String result) {
        onPostExecute(result);
    }

    @Override
    protected void onPostExecute(String result) {
        if (isCancelled() && !normalStop) {
            helper.onDownloadFinished(threadId, -1L, result);
        } else if (result != null) {
            helper.onDownloadFailed(threadId, result);
        } else {
            helper.onDownloadFinished(threadId, downloadBytes, null);
        }
    }
}
