/*
 * Carries the terms-of-service text read from the JSON key term.
 */
package com.norterio.common.core.domain.login.model

import com.google.gson.annotations.SerializedName

data class LoginTermResponse(
    @SerializedName(value = "term")
    val termOfService: String
)
