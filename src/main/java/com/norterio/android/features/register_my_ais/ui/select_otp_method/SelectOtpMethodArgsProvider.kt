/*
 * Hands a fragment's arguments bundle to NavArgsLazy, throwing IllegalStateException when the
 * fragment has no arguments, so argument parsing fails immediately.
 */
package com.norterio.android.features.register_my_ais.ui.select_otp_method

import android.os.Bundle
import androidx.fragment.app.Fragment

class SelectOtpMethodArgsProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        if (arguments != null) {
            return arguments
        }
        throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
