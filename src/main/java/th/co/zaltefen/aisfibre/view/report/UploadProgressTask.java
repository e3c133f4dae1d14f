package th.co.zaltefen.aisfibre.view.report;

import java.util.TimerTask;

import th.co.zaltefen.aisfibre.speedtest.SpeedTestConfig;

/**
 * Fills the progress bar with the share of the upload test time gone by.
 */
class UploadProgressTask extends TimerTask {
    private final ReportUsageProblemTestSpeedFragment fragment;
    private final long start = System.currentTimeMillis();

    UploadProgressTask(ReportUsageProblemTestSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final int progress = (int) Math.min(100, (System.currentTimeMillis() - start) * 100 / (SpeedTestConfig.SECOND_FOR_UPLOAD_TEST * 1000L));
        fragment.activity.runOnUiThread(() -> fragment.updateProgress(progress));
    }
}
