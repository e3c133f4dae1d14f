/*
 * Gson model of a calendar entry in which packageData maps to the key package and every field
 * defaults to null.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName

data class CalendarData(
    @SerializedName("day")
    val day: String? = null,
    @SerializedName("package")
    val packageData: List<PackageCalendarData>? = null,
    @SerializedName("isRecurring")
    val isRecurring: String? = null,
)
