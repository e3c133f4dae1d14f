/*
 * Gson request body that carries a single token under the key token.
 */
package com.norterio.common.core.domain.otp.model

import com.google.gson.annotations.SerializedName

data class IsValidTokenRequest(
    @SerializedName("token")
    val token: String
)
