/*
 * Holds a package calendar payload for Gson, with each JSON key bound through the aliased
 * SerializedName annotation. Every field is nullable and defaults to null, so a missing key leaves
 * its property null.
 */
package com.norterio.common.core.domain.packages.model

import com.google.gson.annotations.SerializedName as yq9

data class PackageCalendarResponse(
    @yq9("name") val name: String? = null,
    @yq9("remark") val remark: String? = null,
    @yq9("module") val module: String? = null,
    @yq9("netgift") val netGift: String? = null,
    @yq9("localTime") val localTime: String? = null,
    @yq9("banner") val bannerFlash: FlashBanner? = null,
    @yq9("rowname") val rowName: List<RowNameData>? = null,
    @yq9("calendar") val calendar: List<CalendarData>? = null,
    @yq9("selection") val selection: String? = null,
    @yq9("alertMessage") val alertMessage: String? = null,
    @yq9("haveQuota") val haveQuota: String? = null,
)
