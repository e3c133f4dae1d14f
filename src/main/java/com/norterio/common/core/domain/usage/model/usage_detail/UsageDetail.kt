/*
 * One headed block of usage items; the JSON field activeDate fills date.
 */
package com.norterio.common.core.domain.usage.model.usage_detail

import com.google.gson.annotations.SerializedName as yq9

data class UsageDetail(
    val detail: List<UsageDetailItem>?,
    val header: String,
    @field:yq9("activeDate")
    val date: String? = null
)
