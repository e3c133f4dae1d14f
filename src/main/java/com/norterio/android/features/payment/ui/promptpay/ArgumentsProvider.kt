package com.norterio.android.features.payment.ui.promptpay

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplies the arguments of [fragment] for navigation args, failing when they are missing.
 */
class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    /**
     * Throws when the fragment has no arguments, so navArgs fails at first use.
     */
    override fun invoke() = fragment.arguments ?: throw IllegalStateException(
        "Fragment $fragment has null arguments"
    )
}
