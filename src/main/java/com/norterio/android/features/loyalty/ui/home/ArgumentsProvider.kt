/*
 * Hands out the fragment's arguments Bundle through a zero-argument function, reading them again
 * on each call.
 */
package com.norterio.android.features.loyalty.ui.home

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class ArgumentsProvider(
    private val fragment: Fragment
) : Function0<Bundle> {

    /**
     * Throws IllegalStateException when the fragment has no arguments, so callers never receive
     * null.
     */
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
