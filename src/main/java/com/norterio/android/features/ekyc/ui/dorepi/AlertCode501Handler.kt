/*
 * Runs the shared alert dialog's button action only when the observed result code is 501; null and
 * every other code do nothing.
 */
package com.norterio.android.features.ekyc.ui.dorepi

import norterio.AlertErrorDialogFragmentSharedViewModel

class AlertCode501Handler(
    private val viewModel : AlertErrorDialogFragmentSharedViewModel
) : (Int?) -> Unit {

    override fun invoke(code: Int?) {
        if (code == null) return
        if (code == 501) {
            viewModel.buttonAction.invoke()
        }
    }

}
