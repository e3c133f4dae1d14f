/*
 * Gson maps the JSON keys transactionID and categoryArr to transactionId and categoryList, while
 * status and description keep their JSON names.
 */
package com.norterio.common.core.domain.loyalty.model

import com.google.gson.annotations.SerializedName

data class LoyaltyCategoryListResponse(
    @SerializedName("transactionID") val transactionId: String,
    @SerializedName("status")val status: String,
    @SerializedName("description") val description: String,
    @SerializedName("categoryArr") val categoryList: List<PrivilegeCategory>
)
