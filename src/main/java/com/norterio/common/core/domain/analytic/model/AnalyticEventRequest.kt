package com.norterio.common.core.domain.analytic.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * <pre>
 * [AnalyticEventRequest] for passing analytic event request value.
 * </pre>
 */
data class AnalyticEventRequest(
    @JsonName("eventLogs")
    val eventLogs: List<AnalyticEvent>
)
