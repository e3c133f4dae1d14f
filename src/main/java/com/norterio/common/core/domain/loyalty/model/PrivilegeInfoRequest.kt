/*
 * Carries the query parameters for a privilege info lookup, all passed as strings.
 */
package com.norterio.common.core.domain.loyalty.model

/**
 * Each field defaults to an empty string when omitted but still accepts an explicit null.
 */
data class PrivilegeInfoRequest(
    val privilegeInfoId: String? = "",
    val pageNumber: String? = "",
    val locationName: String? = "",
    val privCode: String? = "",
    val priorityChannel: String? = "",
    val url: String? = "",
    val categoryType: String? = "",
    val resultPerPage: String? = "",
    val sortType: String? = "",
    val privDesc: String? = "",
    val displayChannel: String? = "",
    val sortBy: String? = "",
    val privCategory: String? = "",
)
