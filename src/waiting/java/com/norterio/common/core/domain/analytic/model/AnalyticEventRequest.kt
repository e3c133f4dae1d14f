package com.norterio.common.core.domain.analytic.model

import norterio.JsonName

/**
 * <pre>
 * [AnalyticEventRequest] for passing analytic event request value.
 * </pre>
 */
data class AnalyticEventRequest(
    @JsonName("eventLogs")
    val eventLogs: List<AnalyticEvent>
)
