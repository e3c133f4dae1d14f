package th.co.zaltefen.aisfibre.view.report;

/**
 * Ends a canceled run.
 */
class DownloadCanceledTask implements Runnable {
    private final ReportUsageProblemTestSpeedFragment fragment;

    DownloadCanceledTask(ReportUsageProblemTestSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.finishTest(false);
    }
}
