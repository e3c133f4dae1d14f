/*
 * Click callback that passes the clicked campaign highlight Banner to the fragment's
 * onCampaignHighlightClicked.
 */
package com.norterio.android.features.loyalty.ui.home

import com.norterio.common.core.domain.banner.model.Banner

class CampaignHighlightClickFunction(
    private val fragment: LoyaltyHomeFragment
) : Function1<Banner, Unit> {

    override fun invoke(banner: Banner) {
        fragment.onCampaignHighlightClicked(banner)
    }
}
