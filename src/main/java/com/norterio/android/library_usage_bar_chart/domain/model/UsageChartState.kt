/*
 * States that UsageChartData uses to choose what the chart shows and whether usage is running out.
 */
package com.norterio.android.library_usage_bar_chart.domain.model

enum class UsageChartState {
    NORMAL,
    CAP_MAX_UNLIMITED,
    CAP_MAX_UNLIMITED_RUNNING_OUT,
    RUNNING_OUT,
    RAN_OUT,
    UNLIMITED,
    PAY_PER_USE,
    REACHED_QUOTA_LIMITED
}
