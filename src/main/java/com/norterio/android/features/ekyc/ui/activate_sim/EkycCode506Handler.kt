/*
 * Runs the shared eKYC dialog's button action only for result code 506; null, 505 and any other
 * code do nothing.
 */
package com.norterio.android.features.ekyc.ui.activate_sim

import norterio.EkycErrorDialogFragmentSharedViewModel

class EkycCode506Handler(
    private val viewModel : EkycErrorDialogFragmentSharedViewModel
) : (Int?) -> Unit {

    override fun invoke(code: Int?) {
        if (code == null) return
        if (code == 505) {
            // no action for 505
        } else if (code == 506) {
            viewModel.buttonAction.invoke()
        }
    }

}
