/*
 * Request for a merchant lookup by optional id, MSISDN or QR code.
 */
package com.norterio.common.core.domain.loyalty.model

data class GetMerchantRequest(
    val merchantId: Int?,
    val merchantMsisdn: String?,
    val merchantQRCode: String?
)
