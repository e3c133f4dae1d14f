/*
 * Click callback that passes the clicked Merchant to the fragment's onMerchantListClick.
 */
package com.norterio.android.features.loyalty.ui.home

import com.norterio.common.core.domain.loyalty.model.Merchant

class MerchantListClickFunction(
    private val fragment: LoyaltyHomeFragment
) : Function1<Merchant, Unit> {

    override fun invoke(merchant: Merchant) {
        fragment.onMerchantListClick(merchant)
    }
}
