package com.norterio.common.core.domain.analytic.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * <pre>
 * [AnalyticEvent] for passing base analytic event request value.
 * </pre>
 */
data class AnalyticEvent(
    @JsonName("eventType")
    val eventType: String,

    @JsonName("eventName")
    val eventName: String,

    @JsonName("eventDate")
    val eventDate: String
)
