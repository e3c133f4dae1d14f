/*
 * Query parameters for usage details: date range, event, group and invoice.
 */
package com.norterio.common.core.domain.usage.model.usage_detail

data class UsageDetailRequest(
    val endDate: String,
    val eventSeq: String,
    val groupCode: UsageDetailGroup,
    val invoiceNumber: String,
    val startDate: String,
)
