package th.co.zaltefen.aisfibre.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import th.co.zaltefen.aisfibre.Constants;

/**
 * OK of the update alert: opens the app's store page and closes the activity.
 */
class UpdateAppClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    UpdateAppClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.AIS_FIBRE_PLAYSTORE_URL)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        activity.finish();
    }
}
