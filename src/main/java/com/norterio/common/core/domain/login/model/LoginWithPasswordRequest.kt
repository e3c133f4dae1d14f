/*
 * Request body for a password login; clientJwtToken is sent under the JSON key refId, and captcha
 * defaults to null.
 */
package com.norterio.common.core.domain.login.model

import com.google.gson.annotations.SerializedName

data class LoginWithPasswordRequest(
    @SerializedName(value = "user")
    val user: String,
    @SerializedName(value = "password")
    val password: String,
    @SerializedName(value = "refId")
    val clientJwtToken: String,
    @SerializedName(value = "captcha")
    val captcha: String? = null
)
