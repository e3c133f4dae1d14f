/*
 * Request body carrying the refId for an OTP request; @Parcelize generates its Parcelable code.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonName

@Parcelize
data class RequestOtpRequest(
    @JsonName("refId")
    val refId: String
) : Parcelable
