/*
 * Pre-paid account states, matched by Gson through the annotated JSON names.
 */
package com.norterio.common.core.domain.home.model

import com.google.gson.annotations.SerializedName as JsonKey

enum class PrePaidBalanceStatus{
    @JsonKey("Active") ACTIVE,
    @JsonKey("Suspend") SUSPEND
}
