/*
 * Returns a fragment's arguments Bundle when invoked, throwing IllegalStateException instead of
 * returning null when none were set.
 */
package com.norterio.android.features.home

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class ArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke() = fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
