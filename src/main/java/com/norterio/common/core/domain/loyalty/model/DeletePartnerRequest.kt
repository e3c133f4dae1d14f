/*
 * Request naming a partner to delete together with a transaction id.
 */
package com.norterio.common.core.domain.loyalty.model

data class DeletePartnerRequest(
	val transactionId: String,
	val partnerName: String
)
