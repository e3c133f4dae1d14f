/*
 * Holds the string fields Gson writes under the JSON keys transactionID, otp, resend and seq.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * No field has a default, so every value must be supplied when building one.
 */
@Parcelize
data class NdidConfirmOtpRequest(
    @SerializedName("transactionID")
    val transactionId: String,
    @SerializedName("otp")
    val otp: String,
    @SerializedName("resend")
    val resend: String,
    @SerializedName("seq")
    val sequence: String
): Parcelable
