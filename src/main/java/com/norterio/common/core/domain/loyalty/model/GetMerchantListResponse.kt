/*
 * Merchant list reply, with status fields, a count and the merchants.
 */
package com.norterio.common.core.domain.loyalty.model

data class GetMerchantListResponse(
    val transId: String,
    val status: String,
    val description: String,
    val merchantCount: Int,
    val merchantArr: List<Merchant>
)
