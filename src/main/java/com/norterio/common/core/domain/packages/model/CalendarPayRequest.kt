/*
 * Request body for a calendar pay payment, mapped to JSON by Gson, with payment details and the
 * chosen package.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName

/**
 * Only mode has a non-null default, "Calendar"; the package object is written under the JSON key
 * "package".
 */
data class CalendarPayRequest(
    @SerializedName("mode")
    val mode: String? = "Calendar",

    @SerializedName("payMethod")
    val payMethod: String? = null,

    @SerializedName("cardRef")
    val cardRef: String? = null,

    @SerializedName("cvv")
    val cvv: String? = null,

    @SerializedName("bank")
    val bank: String? = null,

    @SerializedName("totalAmount")
    val totalAmount: String? = null,

    @SerializedName("package")
    val calendarPayPackage: CalendarPayPackage? = null
)
