/*
 * Looks up the navigation back stack entry for navId through the fragment's NavController on each
 * call.
 */
package com.norterio.android.features.loyalty.ui.home

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

internal class BackStackEntryProvider(
    private val fragment: Fragment,
    private val navId: Int
) : Function0<NavBackStackEntry> {

    /**
     * The fragment must be hosted by a NavHost, and Navigation throws IllegalArgumentException
     * when no entry with navId is on the back stack.
     */
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(navId)
    }
}
