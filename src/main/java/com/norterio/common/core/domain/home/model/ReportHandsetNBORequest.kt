/*
 * Request body with a required NBO id and product category under snake_case JSON keys.
 */
package com.norterio.common.core.domain.home.model

import com.google.gson.annotations.SerializedName as JsonKey

data class ReportHandsetNBORequest(
    @JsonKey("nbo_id") val nboId: String,
    @JsonKey("nbo_product_category") val nboProductCategory: String
)
