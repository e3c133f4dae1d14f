/*
 * Holds banner display text that Gson fills from JSON; each of the four optional string fields
 * defaults to null.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName as yq9

data class FlashBanner(
    @field:yq9("style")
    val style: String?=null,
    @field:yq9("iconImage")
    val iconImage: String?=null,
    @field:yq9("description")
    val description: String?=null,
    @field:yq9("endDateTime")
    val endDateTime: String?=null
)
