package com.norterio.common.core.domain.analytic.model

import norterio.JsonName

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
