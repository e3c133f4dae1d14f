/*
 * Consent state for one privacy specification, with dates kept as strings.
 */
package com.norterio.common.core.domain.loyalty.model

data class ConsentCustomerAgreementInfo(
    val privacySpecificationId: String,
    val state: String,
    val dateCreated: String,
    val dateUpdated: String
)
