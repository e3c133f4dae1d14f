/*
 * Holds one nullable country code; it has no JSON key annotations.
 */
package com.norterio.common.core.domain.packages.model

data class RoamCountryIsoRequest(
    val countryCode: String?
)
