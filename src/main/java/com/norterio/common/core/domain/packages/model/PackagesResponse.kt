/*
 * Gson-mapped package record whose fields bind to JSON keys of the same names; the start and
 * expiry dates stay as raw strings.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName

data class PackagesResponse(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("startDate")
        val startDate: String,
        @SerializedName("expiryDate")
        val expiryDate: String
)
