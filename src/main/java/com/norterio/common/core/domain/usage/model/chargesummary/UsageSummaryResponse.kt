/*
 * Top of the usage summary payload, holding the bill profile, the grand total and the list whose
 * entries nest charge groups.
 */
package com.norterio.common.core.domain.usage.model.chargesummary

import com.google.gson.annotations.SerializedName as JsonName

data class UsageSummaryResponse(
    @field:JsonName("billProfile") val billProfile: BillProfile? = null,
    @field:JsonName("total") val total: Total? = null,
    @field:JsonName("summaryList") val summaryList: List<SummaryListItem>? = null
)
