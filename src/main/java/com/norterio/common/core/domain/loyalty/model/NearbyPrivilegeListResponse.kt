/*
 * Holds one page of nearby privileges together with the paging counters and status text that came
 * with it.
 */
package com.norterio.common.core.domain.loyalty.model

data class NearbyPrivilegeListResponse(
    val description: String,
    val nearbyLocationArr: List<NearbyPrivilege>,
    val pageNumber: Int,
    val resultAvailable: Int,
    val resultPerPage: Int,
    val status: String,
    val totalPage: Int,
    val totalResultReturned: Int,
    val transactionID: String
)
