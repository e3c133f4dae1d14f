/*
 * Wraps a list of DashboardBillingHistory rows in a single usageHistory property.
 */
package com.norterio.common.core.domain.usage.model

data class DashboardBillingHistoryList(
    val usageHistory: List<DashboardBillingHistory>
)
