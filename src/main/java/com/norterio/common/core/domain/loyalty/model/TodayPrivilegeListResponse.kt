/*
 * Wraps the reply listing today's privileges. todayArr is nullable, so a missing array gives null,
 * not an empty list. count is read from the reply and is not derived from the list.
 */
package com.norterio.common.core.domain.loyalty.model

import com.google.gson.annotations.SerializedName

class TodayPrivilegeListResponse(
    @SerializedName("transactionID") val transactionId: String,
    @SerializedName("status") val status: String,
    @SerializedName("description") val description: String,
    @SerializedName("count") val count: Int,
    @SerializedName("todayArr") val todayPrivilegeList: List<TodayPrivilege>?
)
