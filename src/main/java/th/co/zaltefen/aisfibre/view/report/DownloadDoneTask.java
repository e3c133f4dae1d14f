package th.co.zaltefen.aisfibre.view.report;

import java.util.TimerTask;

/**
 * Starts the upload phase on the UI thread.
 */
class DownloadDoneTask extends TimerTask {
    private final ReportUsageProblemTestSpeedFragment fragment;

    DownloadDoneTask(ReportUsageProblemTestSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.activity.runOnUiThread(fragment::startUploadTest);
    }
}
