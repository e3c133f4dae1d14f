/*
 * Request body holding only a partner name.
 */
package com.norterio.common.core.domain.loyalty.model

data class VerifyIdCardRequest(val partnerName: String)
