package com.norterio.android.features.my_ids.ui.terms

import androidx.navigation.NavController

/** Back to the screen before the current one (the navigation library's popBackStack). */
internal fun NavController.C(): Boolean = popBackStack()
