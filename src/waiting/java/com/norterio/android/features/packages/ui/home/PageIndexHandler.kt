/*
 * Forwards an integer index unchanged to the fragment's onRoamingMenuClicked.
 */
package com.norterio.android.features.packages.ui.home

class PageIndexHandler(private val fragment: PackageHomeFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.onRoamingMenuClicked(index)
    }
}
