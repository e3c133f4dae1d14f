/*
 * Request body for secret login; Gson writes clientJwtToken under the JSON key refId.
 */
package com.norterio.common.core.domain.login.model

import com.google.gson.annotations.SerializedName as yq9

data class LoginWithSecretRequest(
    @yq9("secret") val secret: String,
    @yq9("refId") val clientJwtToken: String,
)
