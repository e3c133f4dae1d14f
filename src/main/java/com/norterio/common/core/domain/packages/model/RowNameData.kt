/*
 * Describes one named row read from JSON. All four parts are nullable with null defaults, so any
 * of their keys may be absent.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName

data class RowNameData (
    @SerializedName("name") val name : String? = null,
    @SerializedName("icon") val icon : String? = null,
    @SerializedName("badge") val badge : String? = null,
    @SerializedName("campaign") val campaign : String? = null
)
