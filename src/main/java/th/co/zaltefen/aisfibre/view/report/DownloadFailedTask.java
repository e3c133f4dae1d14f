package th.co.zaltefen.aisfibre.view.report;

import th.co.zaltefen.aisfibre.R;

/**
 * Ends a failed run and tells the user.
 */
class DownloadFailedTask implements Runnable {
    private final ReportUsageProblemTestSpeedFragment fragment;

    DownloadFailedTask(ReportUsageProblemTestSpeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.finishTest(false);
        fragment.listener.showAlertMessage(R.string.error_default_message);
    }
}
