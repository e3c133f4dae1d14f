/*
 * Holds the token read from the JSON key token.
 */
package com.norterio.common.core.domain.login.model

import com.google.gson.annotations.SerializedName

data class VerifyOtpResponse(
    @SerializedName("token") val token: String
)
