/*
 * Top-level response that holds the pending verification requests under the requestItems key.
 */
package com.norterio.common.core.domain.ndid.model

import com.google.gson.annotations.SerializedName as SerializedKey

data class NdidVerificationPendingResponse(
    @SerializedKey("requestItems")
    val requestItems: List<NdidVerificationPending> = emptyList()
)
