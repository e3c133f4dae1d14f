package com.norterio.android.features.help_and_support.ui.dialog

import androidx.navigation.NavController

/** Closes the screen on top (the controller's pop, under the name the help dialogs call). */
internal fun NavController.C(): Boolean = popBackStack()
