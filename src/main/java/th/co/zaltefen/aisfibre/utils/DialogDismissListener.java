package th.co.zaltefen.aisfibre.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/**
 * OK of an alert that also closes the activity that showed it.
 */
class DialogDismissListener implements DialogInterface.OnClickListener {
    private final Context context;

    DialogDismissListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
