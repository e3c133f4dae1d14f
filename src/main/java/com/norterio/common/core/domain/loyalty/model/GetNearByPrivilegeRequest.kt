/*
 * Holds the query for a nearby-privilege lookup: only the current coordinates and page number lack
 * defaults, and radius defaults to "3".
 */
package com.norterio.common.core.domain.loyalty.model

data class GetNearByPrivilegeRequest(
    val brandName: String = "",
    val latCurrent: String,
    val locationName: String = "",
    val lonCurrent: String,
    val pageNumber: Int,
    val radius: String = "3",
    val resultPerPage: Int = 10,
    val incMerchant: String = "Y",
    val categoryType: String = ""
)
