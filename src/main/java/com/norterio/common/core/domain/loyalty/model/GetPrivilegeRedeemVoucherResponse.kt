/*
 * Holds the result of a voucher redemption; every field has a default, and only extUrl may be
 * null.
 */
package com.norterio.common.core.domain.loyalty.model

data class GetPrivilegeRedeemVoucherResponse (
    val msg: String = "",
    val barcodeType: String = "",
    val description: String = "",
    val msgBarcode: String = "",
    val transactionID: String = "",
    val status: String = "",
    val extUrl: String? = null,
)
