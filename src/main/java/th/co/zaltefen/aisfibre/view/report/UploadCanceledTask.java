package th.co.zaltefen.aisfibre.view.report;

/**
 * Ends a canceled run.
 */
class UploadCanceledTask implements Runnable {
    private final ReportUsageProblemTestSpeedFragment fragment;

    UploadCanceledTask(ReportUsageProblemTestSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.finishTest(false);
    }
}
