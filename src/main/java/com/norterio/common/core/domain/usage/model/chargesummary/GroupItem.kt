/*
 * Carries one charge group: its summary lines, detail lines and display text, read by Gson through
 * the serialized key names.
 */
package com.norterio.common.core.domain.usage.model.chargesummary

import com.norterio.common.core.domain.usage.model.usage_detail.UsageDetailGroup
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every parameter has a default, so absent JSON keys keep it, for example a missing groupCode
 * becomes NONE.
 */
data class GroupItem(
  @field:JsonName("summary") val summary: List<SummaryItem> = emptyList(),
  @field:JsonName("detail") val detail: List<DetailItem> = emptyList(),
  @field:JsonName("name") val name: String? = null,
  @field:JsonName("groupCode") val groupCode: UsageDetailGroup = UsageDetailGroup.NONE,
  @field:JsonName("header") val header: String? = null,
  @field:JsonName("iconUrl") val iconUrl: String? = null,
  @field:JsonName("description") val description: String? = null
)
