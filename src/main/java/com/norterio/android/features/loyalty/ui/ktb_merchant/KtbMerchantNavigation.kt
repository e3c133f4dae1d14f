package com.norterio.android.features.loyalty.ui.ktb_merchant

import androidx.navigation.NavController

/** Leaves the screen in front (the page it opened for a result gave none). */
fun NavController.cancel(): Boolean = popBackStack()
