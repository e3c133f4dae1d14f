/*
 * Holds one page of point redemption history entries together with paging counters, status and
 * transaction fields; it has no logic of its own.
 */
package com.norterio.common.core.domain.loyalty.model

data class PointRedemptionHistoryListResponse(
    val description: String,
    val pageNumber: Int,
    val pointRedeemHistoryArr: List<PrivilegeRedemptionHistory>,
    val resultAvailable: Int,
    val resultPerPage: Int,
    val status: String,
    val systemTime: String,
    val totalPage: Int,
    val totalResultReturned: Int,
    val transactionID: String
)
