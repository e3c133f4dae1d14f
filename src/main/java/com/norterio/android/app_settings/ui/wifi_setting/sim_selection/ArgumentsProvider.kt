/*
 * Supplies a fragment's argument Bundle on demand for lazy navigation-argument parsing, failing
 * rather than returning null.
 */
package com.norterio.android.app_settings.ui.wifi_setting.sim_selection

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Obtains the arguments from the given fragment.
 */
class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {

    override fun invoke(): Bundle {
        // Throws IllegalStateException if the fragment was created without arguments.
        return fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
