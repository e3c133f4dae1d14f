/*
 * Carries the reply to a privilege barcode request as Gson parses it, with each property read from
 * the JSON key named in its annotation, and Parcelize lets it move between Android components.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only extUrl has a default, null. Every other field has no default and comes from its matching
 * key.
 */
@Parcelize
data class RequestPrivilegeBarcodeResponse(
    @SerializedName("msg") val msg: String,
    @SerializedName("barcodeType") val barcodeType: String,
    @SerializedName("description") val description: String,
    @SerializedName("regId") val regId: String,
    @SerializedName("msgBarcode") val msgBarcode: String,
    @SerializedName("ssid") val ssid: String,
    @SerializedName("transactionID") val transactionID: String,
    @SerializedName("status") val status: String,
    @SerializedName("extUrl") val extUrl: String? = null
) : Parcelable
