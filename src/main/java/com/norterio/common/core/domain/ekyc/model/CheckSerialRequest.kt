/*
 * Pairs a serial number and a mobile number for Gson under the keys serialNo and mobileNo, and is
 * Parcelable for Android.
 */
package com.norterio.common.core.domain.ekyc.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonField

/**
 * With Gson's default settings, a null field is left out of the JSON.
 */
@Parcelize
data class CheckSerialRequest(
    @JsonField("serialNo") val serialNo: String?,
    @JsonField("mobileNo") val mobileNo: String?
) : Parcelable
