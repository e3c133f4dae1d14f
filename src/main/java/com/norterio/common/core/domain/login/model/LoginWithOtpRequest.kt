/*
 * Request body that sends an OTP with its referenceId and the OtpMethod it was delivered through.
 */
package com.norterio.common.core.domain.login.model

import com.google.gson.annotations.SerializedName

data class LoginWithOtpRequest(
    @SerializedName(value = "otp")
    val otp: String,
    @SerializedName(value = "referenceId")
    val referenceId: String,
    @SerializedName(value = "method")
    val method: OtpMethod
)
