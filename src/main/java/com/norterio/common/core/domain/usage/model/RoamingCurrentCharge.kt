/*
 * Wraps the total roaming balance, kept as text rather than as a number.
 */
package com.norterio.common.core.domain.usage.model

data class RoamingCurrentCharge(
        val totalBalance: String
)
