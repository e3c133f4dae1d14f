/*
 * Gson maps each constant to and from its annotated string, not its name.
 */
package com.norterio.common.core.domain.loyalty.model

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class RegisterCode {
    @JsonFieldName("*550#")
    REGISTER_CODE,

    @JsonFieldName("*550*1#")
    ID_CARD_CODE
}
