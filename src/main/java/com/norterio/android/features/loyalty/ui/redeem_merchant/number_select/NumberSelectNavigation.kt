package com.norterio.android.features.loyalty.ui.redeem_merchant.number_select

import androidx.navigation.NavController

/** Closes the sheet (a number was chosen). */
internal fun NavController.C(): Boolean = popBackStack()
