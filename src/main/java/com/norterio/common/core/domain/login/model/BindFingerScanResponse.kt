/*
 * Carries the token and privateId that a finger-scan binding call returns.
 */
package com.norterio.common.core.domain.login.model

import com.google.gson.annotations.SerializedName

data class BindFingerScanResponse(
    @SerializedName(value = "token")
    val token: String,
    @SerializedName(value = "privateId")
    val privateId: String
)
