/*
 * Request body carrying a PIN token under the pin_token JSON key.
 */
package com.norterio.common.core.domain.ndid.model

import com.google.gson.annotations.SerializedName

data class NdidEnrollInfoRequest(
    @SerializedName("pin_token")
    val pinToken: String = ""
)
