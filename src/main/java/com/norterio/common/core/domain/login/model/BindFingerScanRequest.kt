/*
 * Holds the JSON body that binds a user's finger scan to a device; referenceId may be left out and
 * then defaults to null.
 */
package com.norterio.common.core.domain.login.model

import com.google.gson.annotations.SerializedName

data class BindFingerScanRequest(
    @SerializedName(value = "user")
    val user: String,
    @SerializedName(value = "deviceId")
    val deviceId: String,
    @SerializedName(value = "deviceModel")
    val deviceModel: String,
    @SerializedName(value = "referenceId")
    val referenceId: String? = null
)
