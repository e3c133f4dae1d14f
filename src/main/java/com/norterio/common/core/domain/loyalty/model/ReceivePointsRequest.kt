/*
 * Carries a merchant identifier and a point count, both non-null integers.
 */
package com.norterio.common.core.domain.loyalty.model

data class ReceivePointsRequest(
    val merchantId: Int,
    val points: Int
)
