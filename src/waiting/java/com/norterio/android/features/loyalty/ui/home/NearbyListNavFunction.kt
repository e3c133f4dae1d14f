/*
 * Click callback that calls the fragment's navigateToNearByListScreen.
 */
package com.norterio.android.features.loyalty.ui.home

class NearbyListNavFunction(
    private val fragment: LoyaltyHomeFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.navigateToNearByListScreen()
    }
}
