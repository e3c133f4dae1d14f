/*
 * Request pairing a consent method string with a topic string.
 */
package com.norterio.common.core.domain.loyalty.model

data class CustomerConsentRequest(
    val method: String,
    val topic: String
)
