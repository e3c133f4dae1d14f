/*
 * Wraps the top-up amount list that Gson reads from the JSON key "default", and the list may be
 * null.
 */
package com.norterio.common.core.domain.payment.model

import com.google.gson.annotations.SerializedName

data class AisTopUpAmountResponse(
    @SerializedName("default")
    val default: List<AisTopUpAmount>?
)
