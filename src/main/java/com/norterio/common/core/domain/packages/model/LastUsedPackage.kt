/*
 * Holds one previously applied package as Gson maps it from JSON keys; only actionNative is
 * declared nullable.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName as yq9

data class LastUsedPackage(
    @yq9("id") val id: String,
    @yq9("applydate") val applydate: String,
    @yq9("pkgname") val pkgname: String,
    @yq9("pkgcode") val pkgcode: String,
    @yq9("topic") val topic: String,
    @yq9("price") val price: String,
    @yq9("validity") val validity: String,
    @yq9("action") val action: String,
    @yq9("actionNative") val actionNative: String?
)
