/*
 * Holds preformatted text for a usage detail header. The bill-cycle and collapsed-header dates
 * stay private and are exposed only as joined range strings.
 */
package com.norterio.android.feature.usage_detail.domain.model

data class UsageDetailHeaderUi(
    val phoneNumber: String,
    val usageType: String,
    val prePaidFromDate: String,
    private val billCycleFromDate: String,
    val prePaidFromTime: String,
    val prePaidToDate: String,
    private val billCycleToDate: String,
    val prePaidToTime: String,
    val type: UsageDetailHeaderType,
    val billCycle: String,
    private val collapseHeaderFromDate: String,
    private val collapseHeaderToDate: String
) {
    /**
     * Built on each read by joining the two private dates with " - ", so "01 Jan" and "31 Jan"
     * give "01 Jan - 31 Jan".
     */
    val billCycleDateRange: String
        get() = "$billCycleFromDate - $billCycleToDate"

    val collapseHeaderDateRange: String
        get() = "$collapseHeaderFromDate - $collapseHeaderToDate"
}
