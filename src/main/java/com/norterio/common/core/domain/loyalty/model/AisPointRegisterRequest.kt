/*
 * Bundles a register code and card type; idcard defaults to null.
 */
package com.norterio.common.core.domain.loyalty.model

data class AisPointRegisterRequest(
    val shortcode: RegisterCode,
    val cardType: CardType,
    val idcard: String? = null
)
