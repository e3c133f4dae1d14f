/*
 * Carries a cycle's unbilled usage charge and its accompanying text, all as strings.
 */
package com.norterio.common.core.domain.usage.model

data class CurrentExceedCharge(
    val cycle: String,
    val text: String,
    val unbilledUsageCharge: String
)
