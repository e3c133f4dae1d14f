/*
 * Carries the five strings of an OTP verification request, each written under a JSON key matching
 * its property name.
 */
package com.norterio.common.core.domain.login.model

import com.google.gson.annotations.SerializedName

data class VerifyOtpRequest(
    @SerializedName("otp") val otp: String,
    @SerializedName("referenceId") val referenceId: String,
    @SerializedName("module") val module: String,
    @SerializedName("method") val method: String,
    @SerializedName("number") val number: String
)
