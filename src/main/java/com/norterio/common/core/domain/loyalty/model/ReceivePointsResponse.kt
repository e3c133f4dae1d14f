/*
 * Holds five non-null strings: transaction, status, description, receipt and date fields.
 */
package com.norterio.common.core.domain.loyalty.model

data class ReceivePointsResponse(
    val transId: String,
    val status: String,
    val description: String,
    val receiptId: String,
    val tranDate: String
)
