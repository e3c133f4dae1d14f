package th.co.zaltefen.aisfibre.view.report;

import com.cylatra.lib.allforone.widget.AlertDialogFragment;

/**
 * Closes the alert and, when asked to, the ReportProblemActivity that showed it.
 */
class AlertDismissListener implements AlertDialogFragment.OnDialogClickListener {
    private final ReportProblemActivity activity;
    private final boolean finishActivity;

    AlertDismissListener(ReportProblemActivity activity, boolean finishActivity) {
        this.activity = activity;
        this.finishActivity = finishActivity;
    }

    @Override
    public void onDialogClick(AlertDialogFragment dialog, int which) {
        dialog.dismiss();
        if (finishActivity) {
            activity.finish();
        }
    }
}
