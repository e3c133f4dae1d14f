/*
 * Click callback that passes the clicked recommended Privilege to the fragment's
 * onRecommendedClicked.
 */
package com.norterio.android.features.loyalty.ui.home

import com.norterio.common.core.domain.loyalty.model.Privilege

class RecommendedClickFunction(
    private val fragment: LoyaltyHomeFragment
) : Function1<Privilege, Unit> {

    override fun invoke(privilege: Privilege) {
        fragment.onRecommendedClicked(privilege)
    }
}
