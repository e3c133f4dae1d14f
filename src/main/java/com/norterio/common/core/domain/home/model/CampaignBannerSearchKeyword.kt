/*
 * Holds a single constant search keyword, "AIS", for campaign banners.
 */
package com.norterio.common.core.domain.home.model

object CampaignBannerSearchKeyword {
    const val AIS = "AIS"
}
