package th.co.bribeza.kyc_lib

import android.app.AlertDialog
import android.view.View

/**
 * Set on the dialog's root view, so taps there are consumed.
 */
class DialogBodyClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // Tapping the dialog body leaves the dialog open
        if (dialog.isShowing) {
        }
    }
}
