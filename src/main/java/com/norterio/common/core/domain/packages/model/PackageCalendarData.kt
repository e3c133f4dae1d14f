/*
 * Gson model whose fields all default to null, so any key missing from the JSON stays null. Prices
 * and flags are kept as strings exactly as received.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName

/**
 * id has no SerializedName, so Gson maps it by the field name id. It is the only var, so it can be
 * assigned after parsing.
 */
data class PackageCalendarData(
    var id: Long? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("badge")
    val badge: String? = null,
    @SerializedName("fullprice")
    val fullprice: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("ussd")
    val ussd: String? = null,
    @SerializedName("campaign")
    val campaign: String? = null,
    @SerializedName("selection")
    val selection: String? = null,
    @SerializedName("disablePack")
    val disablePack: String? = null
)
