/*
 * Describes a campaign banner request: a required campaign header plus optional operating-system,
 * model and search strings, mapped to JSON keys and parcelable.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only campaignHeader is non-null; the other three may be null.
 */
@Parcelize
data class GetCampaignBannerRequest(
    @JsonName("campaignHeader")
    val campaignHeader: CampaignHeader,
    @JsonName("operatingSystem")
    val operatingSystem: String?,
    @JsonName("model")
    val model: String?,
    @JsonName("search")
    val search: String?
): Parcelable
