/*
 * Holds a zip-code lookup reply, with Gson mapping its JSON keys onto shorter property names.
 */
package com.norterio.common.core.domain.ekyc.model

import com.google.gson.annotations.SerializedName
import norterio.ZipCodeData

data class GetZipCodeResponse(
    @SerializedName("resultCode")
    val code: String,
    @SerializedName("resultDesc")
    val description: String,
    @SerializedName("developerMessage")
    val devMessage: String,
    @SerializedName("dataList")
    val data: ZipCodeData? = null,
)
