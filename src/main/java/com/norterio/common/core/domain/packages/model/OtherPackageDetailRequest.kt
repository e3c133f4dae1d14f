/*
 * Carries the identifiers for a package detail request; Gson sends them under the annotation keys,
 * so offeringId goes out as offeringid.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName as JsonName

data class OtherPackageDetailRequest(
    @JsonName("offeringid")
    val offeringId: String?,
    @JsonName("pkgcode")
    val pkgCode: String?,
    @JsonName("ussd")
    val ussd: String?,
    @JsonName("nbo_id")
    val nboID: String?,
    @JsonName("nbo_product_category")
    val nboProductCategory: String?,
    @JsonName("serviceName")
    val serviceName: String?
)
