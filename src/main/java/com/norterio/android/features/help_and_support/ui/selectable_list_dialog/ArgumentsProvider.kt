/*
 * Supplies a fragment's arguments bundle on demand, and throws IllegalStateException when the
 * fragment has no arguments.
 */
package com.norterio.android.features.help_and_support.ui.selectable_list_dialog

import android.os.Bundle

import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
	override fun invoke(): Bundle {
		return fragment.arguments
			?: throw IllegalStateException("Fragment $fragment has null arguments")
	}
}
