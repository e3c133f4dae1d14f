package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName

/**
 * Representation of package detail
 * for calendar pay payment process
 */
data class CalendarPayPackage(
    @SerializedName("promotionCode")
    val promotionCode: String? = null,

    @SerializedName("packType")
    val packType: String? = "ontop",

    @SerializedName("packName")
    val packName: String? = null,

    @SerializedName("countryName")
    val countryName: String? = null,

    @SerializedName("eff_start_dt")
    val effStartDt: String? = null,

    @SerializedName("effectiveOption")
    val effectiveOption: String? = "I",

    @SerializedName("price")
    val price: String? = null,

    @SerializedName("applyToMobile")
    val applyToMobile: String?,
)
