package th.co.zaltefen.aisfibre.view.wifi;

import com.cylatra.lib.allforone.widget.AlertDialogFragment;

/**
 * Closes the alert and, when asked to, the FreeWifiActivity that showed it.
 */
class AlertChoiceListener implements AlertDialogFragment.OnDialogClickListener {
    private final FreeWifiActivity activity;
    private final boolean finishActivity;

    AlertChoiceListener(FreeWifiActivity activity, boolean finishActivity) {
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
