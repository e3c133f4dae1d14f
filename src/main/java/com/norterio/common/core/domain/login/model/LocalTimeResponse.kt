/*
 * Holds the localtime JSON value as an unparsed string.
 */
package com.norterio.common.core.domain.login.model

import com.google.gson.annotations.SerializedName

data class LocalTimeResponse(
    @SerializedName(value = "localtime")
    val localtime: String
)
