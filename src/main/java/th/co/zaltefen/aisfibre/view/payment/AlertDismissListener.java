package th.co.zaltefen.aisfibre.view.payment;

import com.cylatra.lib.allforone.widget.AlertDialogFragment;

/**
 * Closes the alert and, when asked to, the PaymentActivity that showed it.
 */
class AlertDismissListener implements AlertDialogFragment.OnDialogClickListener {
    private final PaymentActivity activity;
    private final boolean finishActivity;

    AlertDismissListener(PaymentActivity activity, boolean finishActivity) {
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
