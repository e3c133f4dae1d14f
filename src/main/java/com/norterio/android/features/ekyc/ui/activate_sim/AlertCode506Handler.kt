/*
 * Runs the shared alert dialog's button action only when the observed result code is 506; null and
 * every other code do nothing.
 */
package com.norterio.android.features.ekyc.ui.activate_sim

import norterio.AlertErrorDialogFragmentSharedViewModel

class AlertCode506Handler(
    private val viewModel : AlertErrorDialogFragmentSharedViewModel
) : (Int?) -> Unit {

    override fun invoke(code: Int?) {
        if (code == null) return
        if (code == 506) {
            viewModel.buttonAction.invoke()
        }
    }

}
