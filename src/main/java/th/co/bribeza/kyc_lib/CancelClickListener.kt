package th.co.bribeza.kyc_lib

import android.app.AlertDialog
import android.view.View

import th.co.bribeza.kyc_lib.callback.DialogClickCallback

class CancelClickListener(
    private val dialogClickCallback: DialogClickCallback,
    private val dialog: AlertDialog
) : View.OnClickListener {
    /**
     * Reports false, then dismisses the dialog if it is still showing.
     */
    override fun onClick(v: View) {
        dialogClickCallback.onClick(false)
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
