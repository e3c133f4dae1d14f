/*
 * Response wrapper whose voucher list comes from the JSON key privilegeArr and is null when that
 * key is missing.
 */
package com.norterio.common.core.domain.loyalty.model

import com.google.gson.annotations.SerializedName as yq9

data class TodayVoucherListResponse(
    val count: Int,
    val description: String,
    @yq9("privilegeArr") val couponList: List<TodayVoucher>?,
    val status: String,
    val transactionID: String
)
