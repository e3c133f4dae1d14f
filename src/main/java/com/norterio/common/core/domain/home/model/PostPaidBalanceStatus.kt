/*
 * Post-paid account states, each matched by Gson to its annotated JSON text.
 */
package com.norterio.common.core.domain.home.model

import com.google.gson.annotations.SerializedName as JsonKey

enum class PostPaidBalanceStatus{
    @JsonKey("Active") ACTIVE,
    @JsonKey("Suspend - Debt") SUSPEND_DEBT,
    @JsonKey("Suspend - Credit Limit") SUSPEND_CREDIT_LIMIT
}
