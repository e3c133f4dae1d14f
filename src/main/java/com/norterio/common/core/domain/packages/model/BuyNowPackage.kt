/*
 * Gson model of a buy-now package: a title plus two non-null action strings.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName

data class BuyNowPackage(
    @SerializedName("title")
    val title: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("actionNative")
    val actionNative: String
)
