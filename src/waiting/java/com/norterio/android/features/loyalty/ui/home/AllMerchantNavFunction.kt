/*
 * Click callback that calls the fragment's navigateToAllMerchantList.
 */
package com.norterio.android.features.loyalty.ui.home

class AllMerchantNavFunction(
    private val fragment: LoyaltyHomeFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.navigateToAllMerchantList()
    }
}
