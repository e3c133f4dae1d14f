/*
 * Gson fills five non-null string fields from JSON keys named by the annotations.
 */
package com.norterio.common.core.domain.loyalty.model

import com.google.gson.annotations.SerializedName as JsonFieldName

data class RedeemMerchantKtbResponse(
    @JsonFieldName("transId")
    val transId: String,
    @JsonFieldName("status")
    val status: String,
    @JsonFieldName("description")
    val description: String,
    @JsonFieldName("receiptId")
    val receiptId: String,
    @JsonFieldName("transDate")
    val transDate: String
)
