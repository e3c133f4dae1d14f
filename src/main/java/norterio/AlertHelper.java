package norterio;

import android.app.Activity;
import android.app.AlertDialog;
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage;

/** Shows a message to the user with one button that closes it. */
public final class AlertHelper {
    public void showMessage(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(KYCTextLanguage.kyc_text_ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
