/*
 * Describes one summary line of a charge group, giving its charge amount, unit, topic and
 * description.
 */
package com.norterio.common.core.domain.usage.model.chargesummary

import com.google.gson.annotations.SerializedName as JsonName

data class SummaryItem(
    @field:JsonName("totalCharge") val totalCharge: String? = null,
    @field:JsonName("unit") val unit: String,
    @field:JsonName("topic") val topic: String,
    @field:JsonName("description") val description: String
)
