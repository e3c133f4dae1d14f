/*
 * Looks up, on each call, the navigation back stack entry for one fixed destination through the
 * fragment's nav controller.
 */
package com.norterio.android.features.packages.ui.home

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class BackStackEntryProvider(
    private val fragment: Fragment,
    private val destinationId: Int
) : () -> NavBackStackEntry {
    /**
     * The navigation library throws if the destination is not currently on the back stack.
     */
    override fun invoke(): NavBackStackEntry = fragment.findNavController().getBackStackEntry(destinationId)
}
