/*
 * Holds the charge total, unit and description as nullable strings that default to null, so each
 * may be absent.
 */
package com.norterio.common.core.domain.usage.model.chargesummary

import com.google.gson.annotations.SerializedName as yq9

data class ChargeSummary(
    @yq9("totalCharge") val totalCharge: String? = null,
    @yq9("unit") val unit: String? = null,
    @yq9("description") val description: String? = null
)
