/*
 * Returns the fragment's arguments to NavArgsLazy and throws IllegalStateException when there are
 * none, so reading the terms arguments fails at once.
 */
package com.norterio.android.features.register_my_ais.ui.terms

import android.os.Bundle
import androidx.fragment.app.Fragment

class TermOfServiceArgsProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        if (arguments != null) {
            return arguments
        }
        throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
