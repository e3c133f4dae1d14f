/*
 * Response with status, description and optional params, each mapped by Gson to a same-named JSON
 * key.
 */
package com.norterio.common.core.domain.loyalty.model

import norterio.DecryptPrivilegeParams
import com.google.gson.annotations.SerializedName as yq9

data class DecryptPrivilegeResponse (
    @yq9("status")
    val status: String,
    @yq9("description")
    val description: String,
    @yq9("params")
    val params: DecryptPrivilegeParams? = null
)
