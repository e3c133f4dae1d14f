/*
 * Gson-mapped pairing of a title with a nullable list of PackagesResponse entries; it is not
 * Parcelable.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName as JsonName

data class OnTopPackage(
    @field:JsonName("title")
    val title: String,
    @field:JsonName("packages")
    val packages: MutableList<PackagesResponse>?
)
