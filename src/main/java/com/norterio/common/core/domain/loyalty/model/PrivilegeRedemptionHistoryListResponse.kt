/*
 * Wraps one page of redemption records with its paging counters (pageNumber, totalPage,
 * resultPerPage, resultAvailable) and the response status, time and transaction ID.
 */
package com.norterio.common.core.domain.loyalty.model

data class PrivilegeRedemptionHistoryListResponse(
        val description: String,
        val pageNumber: Int,
        val privilegeRedeemHistoryArr: List<PrivilegeRedemptionHistory>,
        val resultAvailable: Int,
        val resultPerPage: Int,
        val status: String,
        val systemTime: String,
        val totalPage: Int,
        val totalResultReturned: Int,
        val transactionID: String,
        val extUrl: String? = null

)
