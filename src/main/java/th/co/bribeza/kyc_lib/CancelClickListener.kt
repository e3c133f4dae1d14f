package th.co.bribeza.kyc_lib

import android.app.AlertDialog
import android.view.View

import th.co.bribeza.kyc_lib.callback.DialogClickCallback

class CancelClickListener(
    private val dialogClickCallback: DialogClickCallback,
    private val dialog: AlertDialog
) : View.OnClickListener {
    /**
     * Reports true, as OK does, then dismisses the dialog if it is still showing.
     */
    override fun onClick(v: View) {
        dialogClickCallback.onClick(true)
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
