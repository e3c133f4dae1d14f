/*
 * Holds four nullable strings that each default to null, so a DetailItem can be built with no
 * arguments.
 */
package com.norterio.common.core.domain.usage.model.chargesummary

import com.google.gson.annotations.SerializedName as yq9

data class DetailItem(
    @yq9("totalCharge") val totalCharge: String? = null,
    @yq9("unit") val unit: String? = null,
    @yq9("topic") val topic: String? = null,
    @yq9("description") val description: String? = null
)
