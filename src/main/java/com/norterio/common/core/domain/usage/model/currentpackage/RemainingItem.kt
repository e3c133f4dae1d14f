/*
 * One remaining entry whose remaining amount, type and dates are all plain strings, plus an
 * unlimitedFlag boolean.
 */
package com.norterio.common.core.domain.usage.model.currentpackage

data class RemainingItem(
    val description: String,
    val expireDate: String,
    val name: String,
    val remaining: String,
    val startDate: String,
    val type: String,
    val unlimitedFlag: Boolean
)
