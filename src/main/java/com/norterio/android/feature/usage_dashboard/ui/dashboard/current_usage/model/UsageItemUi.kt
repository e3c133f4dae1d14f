/*
 * Holds one usage item's quota figures and flags, and works out its UsageChartState again on each
 * read.
 */
package com.norterio.android.feature.usage_dashboard.ui.dashboard.current_usage.model

import com.norterio.android.library_usage_bar_chart.domain.model.UsageChartState

data class UsageItemUi(
    val max: Double,
    val remaining: Double,
    val unit: String,
    val isUnlimited: Boolean,
    val minimum: Double? = null,
    val isPayPerUse: Boolean = false,
    val reachQuotaLimitLabel: String? = null,
    val isThaiLanguage: Boolean = true,
    val unlimitedVoiceDescription: String = "",
) {
    /**
     * Branches are checked in order, so pay-per-use and then a non-empty quota label win over
     * every quota check.
     */
    val usageItemState: UsageChartState
        get() = when {
            isPayPerUse -> UsageChartState.PAY_PER_USE
            !reachQuotaLimitLabel.isNullOrEmpty() -> UsageChartState.REACHED_QUOTA_LIMITED
            // A null minimum counts as 0.0; for example, unlimited with max 10 and remaining 0
            // gives the running-out state.
            isUnlimited && max > 0 && remaining <= (minimum ?: 0.0) -> UsageChartState.CAP_MAX_UNLIMITED_RUNNING_OUT
            isUnlimited && max > 0 -> UsageChartState.CAP_MAX_UNLIMITED
            isUnlimited && max == 0.0 -> UsageChartState.UNLIMITED
            remaining == 0.0 -> UsageChartState.RAN_OUT
            remaining <= (minimum ?: 0.0) -> UsageChartState.RUNNING_OUT
            else -> UsageChartState.NORMAL
        }
}
