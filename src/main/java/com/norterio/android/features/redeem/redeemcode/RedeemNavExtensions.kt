package com.norterio.android.features.redeem.redeemcode

import androidx.navigation.NavController

/** Back to the screen beneath. */
internal fun NavController.C(): Boolean = popBackStack()
