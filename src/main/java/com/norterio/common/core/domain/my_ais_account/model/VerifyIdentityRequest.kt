/*
 * Holds the fields sent to verify the identity behind a number.
 */
package com.norterio.common.core.domain.my_ais_account.model

import com.google.gson.annotations.SerializedName

/**
 * Both flags default to "N". The four nullable fields default to null, and Gson leaves them out of
 * the JSON unless serializeNulls is enabled.
 */
data class VerifyIdentityRequest(
        @SerializedName("number") val number: String,
        @SerializedName("cardId") val cardId: String = "",
        @SerializedName("email") val email: String = "",
        @SerializedName("verifyCaptchaFlag") val verifyCaptchaFlag: String = "N",
        @SerializedName("sendOtpFlag") val sendOtpFlag: String = "N",
        @SerializedName("referenceId") val referenceId: String? = null,
        @SerializedName("captcha") val captcha: String? = null,
        @SerializedName("method") val method: String? = null,
        @SerializedName("acceptOtp") val acceptOtp: String? = null
)
