/*
 * Request body pairing a partner name with a partner data string.
 */
package com.norterio.common.core.domain.loyalty.model

data class VerifyOtpPartnerRequest(
    val partnerName: String,
    val partnerData: String
)
