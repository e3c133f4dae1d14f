package com.norterio.common.core.domain.login.model

import norterio.yq9

/**
 * clientJwtToken is annotated with the key "refId", not its own name.
 */
data class LoginWithSecretRequest(
    @yq9("secret") val secret: String,
    @yq9("refId") val clientJwtToken: String,
)
