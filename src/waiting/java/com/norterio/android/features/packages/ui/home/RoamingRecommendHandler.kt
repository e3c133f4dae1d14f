/*
 * Routes each RoamingRecommendResponse click to onRoamingRecommendClicked on the fragment it was
 * constructed with.
 */
package com.norterio.android.features.packages.ui.home

import com.norterio.common.core.domain.packages.model.RoamingRecommendResponse

class RoamingRecommendHandler(private val fragment: PackageHomeFragment) : (RoamingRecommendResponse) -> Unit {
    override fun invoke(item: RoamingRecommendResponse) {
        fragment.onRoamingRecommendClicked(item)
    }
}
