/*
 * Groups one cycle's charge amount, roaming charge, description and topic as one value.
 */
package com.norterio.common.core.domain.usage.model

data class CurrentCharge(
    val currentCharge: CurrentBalance,
    val cycle: String,
    val description: String,
    val roamingCurrentCharge: RoamingCurrentCharge,
    val topic: String
)
