/*
 * Models one entry of the summary list, with its texts, subtotal, link and the charge groups
 * nested under it.
 */
package com.norterio.common.core.domain.usage.model.chargesummary

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field has a default, so an absent key leaves group empty and isSummary false.
 */
data class SummaryListItem(
  @field:JsonName("unit") val unit: String? = null,
  @field:JsonName("name") val name: String? = null,
  @field:JsonName("header") val header: String? = null,
  @field:JsonName("description") val description: String? = null,
  @field:JsonName("subTotal") val subTotal: String? = null,
  @field:JsonName("url") val url: String? = null,
  @field:JsonName("group") val group: List<GroupItem> = emptyList(),
  @field:JsonName("isSummary") val isSummary: Boolean = false
)
