package com.norterio.android.features.my_ids.ui.pin.set

import androidx.lifecycle.LiveData
import norterio.CommonErrorDialogFragmentSharedViewModel

/** The button the citizen closed the common error dialog with. */
internal fun CommonErrorDialogFragmentSharedViewModel.doneEvent(): LiveData<Int> = resultEvent
