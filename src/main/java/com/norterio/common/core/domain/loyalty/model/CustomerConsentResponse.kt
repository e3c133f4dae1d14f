/*
 * Consent check result with reminder flag, optional agreement items and redirect URL.
 */
package com.norterio.common.core.domain.loyalty.model

data class CustomerConsentResponse(
    val requireConsent: Boolean,
    val skipReminder: Boolean,
    val agreementItems: List<ConsentCustomerAgreementInfo>? = null,
    val consentRedirectUrl: String
)
