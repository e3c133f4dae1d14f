package com.norterio.android.features.help_and_support.ui.selectable_list_dialog

import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Sets the sheet's state (the behaviour's setState, under the name the sheet calls). */
internal fun BottomSheetBehavior<*>.i0(state: Int) {
    this.state = state
}

/** Closes the sheet (its destination popped). */
internal fun NavController.close(): Boolean = popBackStack()
