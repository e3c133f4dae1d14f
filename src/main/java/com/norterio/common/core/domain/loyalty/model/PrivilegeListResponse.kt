/*
 * Gson model of a privilege list reply, with status fields and the entries from privilegeArr.
 */
package com.norterio.common.core.domain.loyalty.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike in PrivilegeInfoResponse, privilegeList may be null, so check it before use.
 */
data class PrivilegeListResponse(
    @SerializedName("transactionID")
    val transactionId: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("count")
    val count: Int,
    @SerializedName("privilegeArr")
    val privilegeList: List<Privilege>? = null,
)
