/*
 * Holds one optional UsageItemUi per usage kind for the current-usage screen, nine kinds in all.
 */
package com.norterio.android.feature.usage_dashboard.ui.dashboard.current_usage.model

/**
 * Every field defaults to null, so a caller sets only the kinds it has.
 */
data class CurrentUsageUi(
    val volumeBasedInternetUsage: UsageItemUi? = null,
    val timeBasedInternetUsage: UsageItemUi? = null,
    val prepaidExceedQuotaUsage: UsageItemUi? = null,
    val smsUsage: UsageItemUi? = null,
    val localCallUsage: UsageItemUi? = null,
    val mmsUsage: UsageItemUi? = null,
    val bonusCallUsage: UsageItemUi? = null,
    val unlimitedCallUsage: UsageItemUi? = null,
    val wifiUsage: UsageItemUi? = null,
)
