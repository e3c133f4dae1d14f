/*
 * Request body for token login; Gson writes clientJwtToken under refId and the rest under their
 * names.
 */
package com.norterio.common.core.domain.login.model

import com.google.gson.annotations.SerializedName as yq9

data class LoginWithTokenRequest(
    @yq9("token") val token: String,
    @yq9("privateId") val privateId: String,
    @yq9("refId") val clientJwtToken: String,
)
