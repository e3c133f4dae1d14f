package com.norterio.common.core.domain.analytic.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * <pre>
 * [GetTrackingIdResponse] for tracking id response value.
 * </pre>
 */
data class GetTrackingIdResponse(
    @JsonName("privateid2")
    val trackingId: String,

    @JsonName("ol1")
    val cookieId: String
)
