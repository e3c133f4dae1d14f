/*
 * Holds one privilege entry parsed by Gson, with English and Thai names and messages kept apart.
 * The JSON key url is stored in deepLinkUrl.
 */
package com.norterio.common.core.domain.loyalty.model

import com.google.gson.annotations.SerializedName

data class TodayPrivilege(
    @SerializedName("eventNameEN") val eventNameEn: String,
    @SerializedName("eventNameTH") val eventNameTh: String,
    val image: String,
    @SerializedName("msgEN") val msgEn: String,
    @SerializedName("msgTH") val msgTh: String,
    val privInfoId: String,
    val startDate: String,
    val stopDate: String,
    @SerializedName("url") val deepLinkUrl: String
) {

    /**
     * Appends image unchanged to a fixed base path to form the full image address.
     */
    fun getImageUrl(): String {
        return "https://privilege.example/PrivImages/$image"
    }

}
