package com.norterio.android.features.payment.ui.method

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Leaves the screen: back to the one before it, or out of the activity when it is the first. */
internal fun Fragment.navigateBack() {
    if (!findNavController().popBackStack()) activity?.finish()
}
