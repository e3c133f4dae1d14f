/*
 * Holds a partner points reply; every field, including balancePoints, is kept as a String.
 */
package com.norterio.common.core.domain.loyalty.model

data class GetPointsPartnerResponse(
    val transactionId: String,
    val status: String,
    val description: String,
    val balancePoints: String
)
