/*
 * Carries a partner name and data to confirm, with an optional reference id and OTP code.
 */
package com.norterio.common.core.domain.loyalty.model

data class ConfirmAddPartnerRequest(
    val partnerName: String,
    val partnerData: String,
    val referenceId: String? = "",
    val otpCode: String? = ""
)
