package com.norterio.android.features.help_and_support.ui.case_form.playbox

import androidx.navigation.NavController

/** Closes the screen on top (the controller's pop, under the name the case form calls). */
internal fun NavController.C(): Boolean = popBackStack()
