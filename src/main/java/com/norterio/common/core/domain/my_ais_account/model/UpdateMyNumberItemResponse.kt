/*
 * Holds one number with its apply status string, as read from a response.
 */
package com.norterio.common.core.domain.my_ais_account.model

import com.google.gson.annotations.SerializedName

data class UpdateMyNumberItemResponse(
        @SerializedName("number") val number: String,
        @SerializedName("applyStatus") val applyStatus: String
)
