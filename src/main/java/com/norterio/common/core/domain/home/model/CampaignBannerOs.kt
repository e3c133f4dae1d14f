/*
 * Holds the constant string "android" under the name ANDROID.
 */
package com.norterio.common.core.domain.home.model

object CampaignBannerOs {
    const val ANDROID = "android"
}
