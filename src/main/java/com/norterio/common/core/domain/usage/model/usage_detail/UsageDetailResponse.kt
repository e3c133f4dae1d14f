/*
 * Wraps a list of UsageDetail blocks; the list itself is non-null.
 */
package com.norterio.common.core.domain.usage.model.usage_detail

class UsageDetailResponse(
    val usageDetailGroups: List<UsageDetail>
)
