/*
 * Bundles one usage detail view's data: a period pair, the chosen group, the selectable
 * date-times, the detail rows and a time-orientation flag.
 */
package com.norterio.android.feature.usage_detail.domain.model

import com.norterio.common.core.domain.usage.model.usage_detail.UsageDetail
import com.norterio.common.core.domain.usage.model.usage_detail.UsageDetailGroup
import norterio.q21
import norterio.yf7

data class UsageDetailUI(
    val period: yf7<q21, q21>,
    val usageDetailGroup: UsageDetailGroup,
    val availableDateTimes: List<q21>,
    val usageDetails: List<UsageDetail>,
    val isTimeOriented: Boolean
)
