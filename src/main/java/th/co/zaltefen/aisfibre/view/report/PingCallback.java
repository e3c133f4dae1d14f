package th.co.zaltefen.aisfibre.view.report;

/**
 * Shows the ping time and goes on to the download phase.
 */
class PingCallback implements th.co.zaltefen.aisfibre.speedtest.PingCallback {
    private final ReportUsageProblemTestSpeedFragment fragment;

    PingCallback(ReportUsageProblemTestSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPingFinished(int milliseconds) {
        fragment.currentPing = milliseconds;
        fragment.pingText.setText(String.valueOf(milliseconds));
        fragment.startDownloadTest();
    }

    @Override
    public void onPingFailed() {
        new DownloadFailedTask(fragment).run();
    }
}
