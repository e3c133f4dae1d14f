/*
 * Supplies a fragment's argument bundle on demand as a function, throwing IllegalStateException
 * when the fragment has no arguments set.
 */
package com.norterio.android.features.loyalty.ui.ktb_merchant

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException(
            "Fragment " + fragment + " has null arguments"
        )
    }
}
