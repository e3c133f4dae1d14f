/*
 * Gson model of a privilege info reply, mapping transactionID and privilegeInfoArr onto
 * Kotlin-style names.
 */
package com.norterio.common.core.domain.loyalty.model

import com.google.gson.annotations.SerializedName

/**
 * count is read separately from privilegeList, so the two are not tied together here.
 */
data class PrivilegeInfoResponse(
    @SerializedName("transactionID")
    val transactionId: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("count")
    val count: Int,
    @SerializedName("privilegeInfoArr")
    val privilegeList: List<PrivilegeInfo>,
)
