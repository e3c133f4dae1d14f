/*
 * Holds the body of a privilege barcode request. Gson writes each field under its serialized key,
 * and Parcelize lets it pass through Android bundles.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequestPrivilegeBarcodeRequest(
    @SerializedName("shortcode") val shortCode: String = "",
    @SerializedName("channel") val channel: String? = null,
    @SerializedName("appVersion") val appVersion: String? = null
) : Parcelable
