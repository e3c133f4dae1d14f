/*
 * Carries the two identifiers used to ask for a Kpoint status.
 */
package com.norterio.common.core.domain.loyalty.model

data class CheckStatusKpointRequest(
    val tnxId: String,
    val tokenId: String
)
