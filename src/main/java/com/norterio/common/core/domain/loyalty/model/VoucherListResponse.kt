/*
 * Carries a voucher list reply: status text, a stated count and the vouchers, read from the key
 * "voucher".
 */
package com.norterio.common.core.domain.loyalty.model

import com.google.gson.annotations.SerializedName as yq9

/**
 * totalVoucher is stored as sent, not taken from the list size.
 */
data class VoucherListResponse(
    val description: String,
    val status: String,
    val totalVoucher: Int,
    val transactionID: String,
    val sysdate: String,
    @field:yq9("voucher") val voucher: List<Voucher>? = null
)
