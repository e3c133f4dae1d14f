/*
 * Supplies a fragment's arguments bundle as a no-argument function, throwing IllegalStateException
 * when the fragment has no arguments.
 */
package com.norterio.android.features.ndid.ui.face_recog.prepare

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

    // MARK: - Functions
    // MARK: Public
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
