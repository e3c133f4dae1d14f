/*
 * Maps a package detail payload for Gson, with the badge, pricing, usage and validity fields
 * nested under the "package" key.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName as yq9

/**
 * These properties are non-null in Kotlin, but Gson fills them by reflection, so a missing key can
 * still leave one null.
 */
data class PackageDetail(
    @yq9("campaign") val campaign: String,
    @yq9("package")
    val packageX: Package,
    @yq9("packagedetail") val packageDetail: String,
    @yq9("ussd") val ussd: String,
) {
    data class Package(
        @yq9("badge") val badge: String,
        @yq9("fullprice") val fullPrice: String,
        @yq9("name") val name: String,
        @yq9("price") val price: String,
        @yq9("usage") val usage: String,
        @yq9("validity") val validity: String,
    )
}
