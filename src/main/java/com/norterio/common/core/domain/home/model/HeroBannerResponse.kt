/*
 * Holds one hero banner read from JSON: image, texts, service and campaign labels, a typed
 * campaign kind, a detail link and its actions, all parcelable.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Each property defaults to null, so Kotlin also emits a no-argument constructor, and any key
 * absent from the JSON leaves its property null; callers must null-check every field.
 */
@Parcelize
data class HeroBannerResponse(
    @JsonName("id")
    val id: String? = null,
    @JsonName("imageURL")
    val imageURL: String? = null,
    @JsonName("topic")
    val topic: String? = null,
    @JsonName("previewHeader")
    val previewHeader: String? = null,
    @JsonName("serviceName")
    val serviceName: String? = null,
    @JsonName("campaignHeader")
    val campaignHeader: String? = null,
    @JsonName("campaignType")
    val campaignType: CampaignType? = null,
    @JsonName("message")
    val message: String? = null,
    @JsonName("detail")
    val detail: String? = null,
    @JsonName("detailURL")
    val detailURL: String? = null,
    @JsonName("actions")
    val actions: List<Action>? = null,
) : Parcelable
