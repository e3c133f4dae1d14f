/*
 * Gson request body for applying a package. The caller supplies the promotion code, the price and
 * an optional target mobile, while category, effective option and pack type use fixed defaults
 * unless overridden.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName

data class ApplyPackageRequest(
    @SerializedName("promotionCode")
    val promotionCode: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("applyToMobile")
    val applyToMobile: String?,
    @SerializedName("categoryType")
    val categoryType: String = "Calendar",
    @SerializedName("effectiveOption")
    val effectiveOption: String = "I",
    @SerializedName("packType")
    val packType: String = "ontop"
)
