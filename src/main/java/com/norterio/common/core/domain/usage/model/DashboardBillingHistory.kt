/*
 * Holds one billing-history row: a balance and its bill cycle, both kept as strings.
 */
package com.norterio.common.core.domain.usage.model

data class DashboardBillingHistory(
    val totalBalance: String,
    val billCycle: String
)
