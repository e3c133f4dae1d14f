/*
 * Paging query for history: Gson sends limit, year_month and start, which default to 20 items from
 * offset 0.
 */
package com.norterio.common.core.domain.ndid.model

import com.google.gson.annotations.SerializedName as yq9

data class NdidHistoryRequest(
    @yq9("limit")
    val limit: Int = 20,
    @yq9("year_month")
    var yearMonth: String = "",
    @yq9("start")
    val start: Int = 0,
)
