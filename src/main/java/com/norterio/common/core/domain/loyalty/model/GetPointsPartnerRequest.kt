/*
 * Requests a partner's points for a transaction; partnerData is optional and defaults to null.
 */
package com.norterio.common.core.domain.loyalty.model

data class GetPointsPartnerRequest(
    val transactionId: String,
    val partnerName: String,
    val partnerData: String? = null
)
