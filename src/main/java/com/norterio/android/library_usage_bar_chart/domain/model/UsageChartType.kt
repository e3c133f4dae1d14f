/*
 * Kinds of usage, passed to UsageFormatter when chart amounts are formatted.
 */
package com.norterio.android.library_usage_bar_chart.domain.model

enum class UsageChartType {
    VOLUME_BASED_INTERNET,
    TIME_BASED_INTERNET,
    VOICE_CALL,
    WIFI,
    BONUS_CALL,
    UNLIMITED_CALL
}
