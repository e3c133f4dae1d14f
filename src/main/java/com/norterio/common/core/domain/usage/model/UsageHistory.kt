/*
 * Holds one billing-history entry as an immutable value, with invoice details, period bounds and
 * balances kept as text, and flags for payability and PDF viewing.
 */
package com.norterio.common.core.domain.usage.model

data class UsageHistory(
    val billCycle: String,
    val billingSystem: String,
    val eventSeq: String,
    val invoiceNumber: String,
    val isPayable: Boolean,
    val isRequiredSR: Boolean,
    val outstandingBalance: String,
    val paymentDueDate: String,
    val pdfFilePath: String,
    val periodFrom: String,
    val periodTo: String,
    val remark: String,
    val showType: String,
    val isViewPdf: Boolean,
    val totalBalance: String
)
