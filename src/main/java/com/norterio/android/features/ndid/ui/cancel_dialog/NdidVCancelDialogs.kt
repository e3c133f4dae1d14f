package com.norterio.android.features.ndid.ui.cancel_dialog

import androidx.lifecycle.ViewModel
import norterio.BaseDialogFragment

/** The cancel dialogs' shared (activity-scoped) events view model: the dialog's view model. */
internal var <VM : ViewModel> BaseDialogFragment<VM>.eventViewModel: VM
    get() = viewModel
    set(value) {
        viewModel = value
    }
