/*
 * Carries one nullable country code, with no annotations or Parcel support.
 */
package com.norterio.common.core.domain.packages.model

data class GetRoamingRecommendPackageRequest(
    val countryCode: String?
)
