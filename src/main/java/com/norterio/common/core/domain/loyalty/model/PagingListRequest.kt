/*
 * Names the single page number to ask for in a paged list.
 */
package com.norterio.common.core.domain.loyalty.model

data class PagingListRequest(
    val pageNumber: Int
)
