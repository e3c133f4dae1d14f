/*
 * Holds a paged privilege-list query: only pageNumber is required, results per page default to 10,
 * incMerchant to "Y" and categoryType to NONE.
 */
package com.norterio.common.core.domain.loyalty.model

data class GetPrivilegeListRequest(
    val categoryId: Int? = null,
    val categoryType: PrivilegeCategoryType = PrivilegeCategoryType.NONE,
    val pageNumber: Int,
    val resultPerPage: Int = 10,
    val sortBy: Int? = null,
    val sortType: SortType? = null,
    val search: String? = null,
    val incMerchant: String = "Y"
)
