/*
 * Groups a partner name with its reference code and exchange rate, both as text.
 */
package com.norterio.common.core.domain.loyalty.model

data class PartnerPointDetailInfo(
    val refCode: String,
    val pointExcRate: String,
    val partnerName: String
)
