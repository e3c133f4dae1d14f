/*
 * Maps the transactionID and referenceNumber keys of an OTP reply to properties, parcelled through
 * code that @Parcelize generates.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonName

@Parcelize
data class RequestOtpResponse(
    @JsonName("transactionID")
    val transactionId: String,
    @JsonName("referenceNumber")
    val referenceNumber: String,
) : Parcelable
