package com.norterio.android.features.ekyc.ui.dorepi

import norterio.EkycErrorDialogFragmentSharedViewModel

/**
 * 500 is a warning and is ignored. Only 501 runs the shared button action, and null returns early.
 */
class EkycCode501Handler(
    private val viewModel : EkycErrorDialogFragmentSharedViewModel
) : (Int?) -> Unit {

    override fun invoke(code: Int?) {
        if (code == null) return
        if (code == 500) {
            // do nothing on warning
        } else if (code == 501) {
            viewModel.buttonAction.invoke()
        }
    }

}
