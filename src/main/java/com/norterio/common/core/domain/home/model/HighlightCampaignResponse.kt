/*
 * Describes one highlighted campaign read from JSON: banner and page images, banner alt text,
 * start and end dates, and a covered link, all parcelable.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonName

/**
 * The JSON key object maps to campaignObject and URL keys map to Url-cased names; dates stay
 * unparsed strings, and every field defaults to null.
 */
@Parcelize
data class HighlightCampaignResponse(
    @JsonName("object")
    val campaignObject: String? = null,
    @JsonName("id")
    val id: String? = null,
    @JsonName("name")
    val name: String? = null,
    @JsonName("bannerImageURL")
    val bannerImageUrl: String? = null,
    @JsonName("bannerImageAlt")
    val bannerImageAlt: String? = null,
    @JsonName("pageImageURL")
    val pageImageUrl: String? = null,
    @JsonName("startDate")
    val startDate: String? = null,
    @JsonName("endDate")
    val endDate: String? = null,
    @JsonName("coveredLink")
    val coveredLink: CoverLink? = null
): Parcelable
