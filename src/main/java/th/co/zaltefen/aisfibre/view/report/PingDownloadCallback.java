package th.co.zaltefen.aisfibre.view.report;

/**
 * After the small file came down, runs the ping phase.
 */
class PingDownloadCallback implements th.co.zaltefen.aisfibre.speedtest.PingCallback {
    private final ReportUsageProblemTestSpeedFragment fragment;

    PingDownloadCallback(ReportUsageProblemTestSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPingFinished(int milliseconds) {
        fragment.runPingTest();
    }

    @Override
    public void onPingFailed() {
        new DownloadFailedTask(fragment).run();
    }
}
