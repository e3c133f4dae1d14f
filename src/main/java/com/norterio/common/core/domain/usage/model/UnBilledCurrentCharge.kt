/*
 * Unbilled period details: date range, due date, description, total balance and text, all as
 * strings.
 */
package com.norterio.common.core.domain.usage.model

data class UnBilledCurrentCharge(
        val periodTo: String,
        val paymentDueDate: String,
        val periodDescription: String,
        val totalBalance: String,
        val periodFrom: String,
        val text: String

)
