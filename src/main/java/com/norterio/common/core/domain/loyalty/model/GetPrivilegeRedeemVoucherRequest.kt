/*
 * Holds a voucher ID and a voucher type, which Gson writes under the keys voucherID and
 * voucherType.
 */
package com.norterio.common.core.domain.loyalty.model

import com.google.gson.annotations.SerializedName

data class GetPrivilegeRedeemVoucherRequest(
    @SerializedName("voucherID") val voucherID:String,
    @SerializedName("voucherType") val voucherType:String
)
