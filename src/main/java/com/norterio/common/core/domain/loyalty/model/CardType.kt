/*
 * Lists the two card types, each serialized by Gson under its own name.
 */
package com.norterio.common.core.domain.loyalty.model

import com.google.gson.annotations.SerializedName

enum class CardType {
    @SerializedName("REGISTER")
    REGISTER,
    @SerializedName("IDCARD")
    IDCARD
}
