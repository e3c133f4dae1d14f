package com.norterio.common.core.domain.analytic.model

import norterio.JsonName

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
