/*
 * Combines the current exceed charge, the excess entries, an icon URL and a remark.
 */
package com.norterio.common.core.domain.usage.model

data class ExceedUsageResponse(
    val currentCharge: CurrentExceedCharge,
    val excess: List<Excess>,
    val iconUrl: String,
    val remark: String
)
