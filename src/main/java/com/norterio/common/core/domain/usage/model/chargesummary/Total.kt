/*
 * Holds the overall charge of a usage summary with its unit and description, all of them optional.
 */
package com.norterio.common.core.domain.usage.model.chargesummary

import com.google.gson.annotations.SerializedName as JsonName

data class Total(
  @field:JsonName("totalCharge") val totalCharge: String? = null,
  @field:JsonName("unit") val unit: String? = null,
  @field:JsonName("description") val description: String? = null
)
