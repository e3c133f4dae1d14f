package com.norterio.android.features.redeem.redeemconfirmationdialog

import androidx.navigation.NavController

/** Back to the screen beneath. */
internal fun NavController.C(): Boolean = popBackStack()
