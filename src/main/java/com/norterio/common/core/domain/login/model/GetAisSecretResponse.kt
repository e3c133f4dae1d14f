/*
 * Carries a secret and a mobile number; the JSON key mobileNo maps to mobileNumber.
 */
package com.norterio.common.core.domain.login.model

import com.google.gson.annotations.SerializedName

data class GetAisSecretResponse(
    @SerializedName(value = "secret")
    val secret: String,
    @SerializedName(value = "mobileNo")
    val mobileNumber: String
)
