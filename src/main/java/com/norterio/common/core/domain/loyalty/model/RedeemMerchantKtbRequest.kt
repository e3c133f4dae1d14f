/*
 * Groups merchant redemption inputs: ids, merchant and customer coordinates, amount, points,
 * expiry and channel; every field is nullable without defaults.
 */
package com.norterio.common.core.domain.loyalty.model

data class RedeemMerchantKtbRequest(
    val transactionIdKtb: String?,
    val merchantId: String?,
    val merchantName: String?,
    val merchantLatitude: Double?,
    val merchantLongitude: Double?,
    val amount: Double?,
    val points: Int?,
    val customerLatitude: Double?,
    val customerLongitude: Double?,
    val qrExpire: String?,
    val channelId: String?,
)
