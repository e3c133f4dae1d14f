/*
 * Dismissing OK handler for the dialogs built in UploadCardActivity: it reports true to the
 * callback, then closes the dialog if it is still showing.
 */
package th.co.bribeza.kyc_lib

import android.app.AlertDialog
import android.view.View

import th.co.bribeza.kyc_lib.callback.DialogClickCallback

class OkClickListener(
    private val dialogClickCallback: DialogClickCallback,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialogClickCallback.onClick(true)
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
