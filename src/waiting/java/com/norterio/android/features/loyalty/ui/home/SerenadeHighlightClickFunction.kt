/*
 * Click callback that passes the clicked highlight Banner to the fragment's
 * onSerenadeHighlightClicked.
 */
package com.norterio.android.features.loyalty.ui.home

import com.norterio.common.core.domain.banner.model.Banner

class SerenadeHighlightClickFunction(
    private val fragment: LoyaltyHomeFragment
) : Function1<Banner, Unit> {

    override fun invoke(banner: Banner) {
        fragment.onSerenadeHighlightClicked(banner)
    }
}
