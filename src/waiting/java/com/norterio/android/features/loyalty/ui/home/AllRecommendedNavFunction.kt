/*
 * Click callback that calls the fragment's navigateToAllRecommendedList.
 */
package com.norterio.android.features.loyalty.ui.home

class AllRecommendedNavFunction(
    private val fragment: LoyaltyHomeFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.navigateToAllRecommendedList()
    }
}
