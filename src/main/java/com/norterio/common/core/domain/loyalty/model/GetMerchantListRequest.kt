/*
 * Paging query for merchants, with optional category, coordinates and page size.
 */
package com.norterio.common.core.domain.loyalty.model

data class GetMerchantListRequest(
    val categoryId: Int?,
    val latitude: Double?,
    val longitude: Double?,
    val page: Int,
    val pageSize: Int?
)
