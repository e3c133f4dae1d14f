/*
 * Holds one page of Ndid history as parsed by Gson, with paging fields start, limit, count and
 * total; the list is read from the JSON key requestItems.
 */
package com.norterio.common.core.domain.ndid.model

import com.google.gson.annotations.SerializedName

data class NdidHistoryResponse(
    @SerializedName("systemDate")
    val systemDate: String = "",
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("limit")
    val limit: Int = 0,
    @SerializedName("requestItems")
    var responseItems: List<NdidHistory>? = listOf(),
    @SerializedName("start")
    val start: Int = 0,
    @SerializedName("total")
    val total: Int = 0
)
