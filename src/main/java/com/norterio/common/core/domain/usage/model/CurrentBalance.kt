/*
 * Holds one total balance as text, nested inside CurrentCharge.
 */
package com.norterio.common.core.domain.usage.model

data class CurrentBalance(
    val totalBalance: String
)
