/*
 * Holds a parsed voucher count response, mapping the JSON key transactionID to transactionId and
 * reading count as an Int.
 */
package com.norterio.common.core.domain.loyalty.model

import com.google.gson.annotations.SerializedName

class ActiveVoucherNumberResponse (
    @SerializedName("transactionID")
    val transactionId: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("count")
    val count: Int
)
