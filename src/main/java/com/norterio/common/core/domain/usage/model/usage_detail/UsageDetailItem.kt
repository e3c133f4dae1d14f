/*
 * One usage line; displayTotalCharge joins the charge and unit with a space, so 12.5 and MB give
 * "12.5 MB".
 */
package com.norterio.common.core.domain.usage.model.usage_detail

data class UsageDetailItem(
    val actualUsage: String?,
    val time: String?,
    val date: String?,
    val topic: String,
    val totalCharge: String,
    val unit: String
) {
    val displayTotalCharge: String
        get() {
            return "$totalCharge $unit"
        }
}
