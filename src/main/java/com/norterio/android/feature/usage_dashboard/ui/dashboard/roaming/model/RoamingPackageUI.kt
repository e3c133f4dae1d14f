/*
 * Holds one roaming package for display: optional internet, voice and SMS usage charts plus start,
 * end and current times as text. The times are parsed with ROAMING_PACKAGE_DATE_FORMAT and
 * reformatted for display. The internet and voice run-out checks decide whether rebuy is offered.
 */
package com.norterio.android.feature.usage_dashboard.ui.dashboard.roaming.model

import com.norterio.android.library_usage_bar_chart.domain.model.UsageChartData
import com.norterio.common.core.domain.usage.model.roaming.Status
import norterio.DateValue
import norterio.formatDateValue
import norterio.parseDateValue

data class RoamingPackageUI(
    val id: String,
    val title: String,
    val internetChart: List<UsageChartData>? = null,
    val voiceChart: List<UsageChartData>? = null,
    val smsChart: List<UsageChartData>? = null,
    val startDate: String,
    val endDate: String,
    val currentTime: String,
    val roamingStatus: Status,
) {
    /**
     * With both charts, both must be used up; with one null, the other alone decides. For example,
     * internet all at 0.0 and voice null gives true.
     */
    val shouldDisplayReBuyButton: Boolean
        get() = if (internetChart != null && voiceChart != null) {
            isInternetRunOut() && isVoiceRunOut()
        } else {
            isInternetRunOut() || isVoiceRunOut()
        }

    /**
     * An empty chart counts as run out, as none() is true on an empty list; a null one never does.
     */
    fun isInternetRunOut(): Boolean =
        internetChart?.none { it.remaining > 0.0 } ?: false

    fun isVoiceRunOut(): Boolean =
        voiceChart?.none { it.remaining > 0.0 } ?: false

    val startDateValue: DateValue?
        get() = startDate.parseDateValue(ROAMING_PACKAGE_DATE_FORMAT)

    val endDateValue: DateValue?
        get() = endDate.parseDateValue(ROAMING_PACKAGE_DATE_FORMAT)

    val currentTimeValue: DateValue?
        get() = currentTime.parseDateValue(ROAMING_PACKAGE_DATE_FORMAT)

    fun getDisplayStartDate(isThaiLanguage: Boolean): String =
        startDateValue?.formatDateValue(DISPLAY_DATE_FORMAT, isThaiLanguage) ?: ""

    fun getDisplayEndDate(isThaiLanguage: Boolean): String =
        endDateValue?.formatDateValue(DISPLAY_DATE_FORMAT, isThaiLanguage) ?: ""

    fun isActive(): Boolean =
        roamingStatus == Status.ACTIVE && startDate.isNotEmpty() && isStarted()

    fun isStarted(): Boolean =
        currentTimeValue?.isAfter(startDateValue) ?: false

    companion object {
        const val ROAMING_PACKAGE_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
        const val DISPLAY_DATE_FORMAT = "dd MMM yyy HH:mm:ss"
    }
}
