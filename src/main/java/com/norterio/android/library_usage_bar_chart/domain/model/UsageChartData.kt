/*
 * Holds what a usage bar chart needs: resources, limits, a unit and a state that decides which
 * parts appear. Amounts are formatted through UsageFormatter with the caller's language flag, and
 * the percentage is remaining over max.
 */
package com.norterio.android.library_usage_bar_chart.domain.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norterio.android.library_usage_bar_chart.R
import norterio.UsageFormatter

data class UsageChartData(
    @StringRes
    val title: Int = R.string.usage_chart_title,
    @DrawableRes
    val icon: Int = R.drawable.usage_chart_icon,
    @DrawableRes
    val progressDrawable: Int = R.drawable.usage_chart_progress,
    @ColorRes
    val infoColor: Int = R.color.usage_chart_info,
    val type: UsageChartType = UsageChartType.VOLUME_BASED_INTERNET,
    val max: Double = 1.0,
    val remaining: Double = 1.0,
    val unit: String = "",
    val usageState: UsageChartState = UsageChartState.NORMAL,
    @StringRes
    val unlimitedLabel: Int = R.string.usage_chart_title,
    @StringRes
    val usageDescriptionLabel: Int = R.string.usage_chart_title,
    val reachQuotaLimitLabel: String? = null,
    val unlimitedVoiceDescription: String? = null,
    var isThaiLanguage: Boolean = true
) {
    /**
     * Formats with the language flag passed in; the isThaiLanguage property is not read here.
     */
    fun getDisplayMax(isThaiLanguage: Boolean): String = UsageFormatter.format(max, unit, type, isThaiLanguage)

    fun getDisplayRemaining(isThaiLanguage: Boolean): String =
        UsageFormatter.format(remaining, unit, type, isThaiLanguage)

    /**
     * Truncates toward zero, so remaining 2.5 of max 10 gives 25; a positive remaining over a max
     * of 0 gives Int.MAX_VALUE, and 0 over 0 gives 0.
     */
    fun getPercentage(): Int = ((remaining * 100) / max).toInt()

    /**
     * UNLIMITED hides both the graph and the description, while PAY_PER_USE and
     * REACHED_QUOTA_LIMITED show the description in place of the graph.
     */
    val shouldDisplayGraph: Boolean
        get() = usageState != UsageChartState.UNLIMITED
            && usageState != UsageChartState.PAY_PER_USE
            && usageState != UsageChartState.REACHED_QUOTA_LIMITED

    val shouldDisplayGraphDescription: Boolean
        get() = usageState == UsageChartState.CAP_MAX_UNLIMITED
            || usageState == UsageChartState.PAY_PER_USE
            || usageState == UsageChartState.CAP_MAX_UNLIMITED_RUNNING_OUT
            || usageState == UsageChartState.REACHED_QUOTA_LIMITED

    /**
     * RAN_OUT also counts as running out here.
     */
    fun isRunningOut(): Boolean = usageState == UsageChartState.RAN_OUT
            || usageState == UsageChartState.RUNNING_OUT
            || usageState == UsageChartState.CAP_MAX_UNLIMITED_RUNNING_OUT
}
