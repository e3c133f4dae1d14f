/*
 * Bundles point redemption inputs; only partnerCardNo is optional, defaulting to null.
 */
package com.norterio.common.core.domain.loyalty.model

data class RedeemPointSeamlessRequest(
    val privilegeInfoId: String,
    val shortcode: String,
    val refCode: String,
    val partnerCardNo: String? = null,
    val pointPartner: Int
)
