/*
 * Carries the fields sent to apply a package, which Gson serializes under the annotation keys, a
 * mix of snake_case, camelCase and lowercase.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * No field has a default, so callers must pass every value, null included.
 */
data class OtherPackageApplyPackagesRequest(
    @JsonName("eff_start_dt")
    val effStartDt: String?,
    @JsonName("effectiveOption")
    val effectiveOption: String?,
    @JsonName("packName")
    val packName: String?,
    @JsonName("price")
    val price: String?,
    @JsonName("promotionCode")
    val promotionCode: String?,
    @JsonName("packType")
    val packType: String?,
    @JsonName("offeringId")
    val offeringId: String?,
    @JsonName("nbo_id")
    val nboID: String?,
    @JsonName("nbo_product_category")
    val nboProductCategory: String?,
    @JsonName("serviceName")
    val serviceName: String?
)
