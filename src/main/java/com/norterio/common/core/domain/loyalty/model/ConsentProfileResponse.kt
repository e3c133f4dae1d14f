/*
 * Response holding privacy profiles; the list defaults to null when absent.
 */
package com.norterio.common.core.domain.loyalty.model

data class ConsentProfileResponse(
    val privacyProfile: List<ConsentPrivacyProfile>? = null
)
