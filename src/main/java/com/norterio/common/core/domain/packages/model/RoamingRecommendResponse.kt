/*
 * Holds one recommended roaming package as read from JSON. Every field is nullable and defaults to
 * null, so missing keys stay null and an instance can be built with no arguments. Unlike the
 * Parcelable models beside it, this class cannot be put in a Bundle.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName

data class RoamingRecommendResponse(

    @SerializedName("action") val action: String? = null,
    @SerializedName("component") val component: List<Component>? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("countryId") val countryId: String? = null,
    @SerializedName("coverageInfoSubscript") val coverageInfoSubscript: String? = null,
    @SerializedName("packageId") val packageId: String? = null,
    @SerializedName("pkg_name") val pkgName: String? = null,
    @SerializedName("pkgRoamingId") val pkgRoamingId: Int? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("tabcode") val tabcode: String? = null,
    @SerializedName("tableChecklist") val tableChecklist: String? = null,
    @SerializedName("ussdCode") val ussdCode: String? = null,
    @SerializedName("validity") val validity: String? = null
)
