/*
 * Holds the four string fields of a register result.
 */
package com.norterio.common.core.domain.loyalty.model

data class AisPointRegisterResponse(
    val transactionID: String,
    val status: String,
    val description: String,
    val msg: String
)
