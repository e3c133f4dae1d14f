package th.co.zaltefen.aisfibre.view.report;

import th.co.zaltefen.aisfibre.speedtest.SpeedTestConfig;

/**
 * Moves the gauge to the current upload rate and shows it.
 */
class UploadSpeedUpdateTask implements Runnable {
    private final ReportUsageProblemTestSpeedFragment fragment;
    private final float speed;

    UploadSpeedUpdateTask(ReportUsageProblemTestSpeedFragment fragment, float speed) {
        this.fragment = fragment;
        this.speed = speed;
    }

    @Override
    public void run() {
        fragment.gaugeView.rotatePointerToSpd(speed, SpeedTestConfig.POINTER_ROTATE_DURATION);
        fragment.uploadText.setText(String.format("%.2f", speed) + " Mbps");
    }
}
