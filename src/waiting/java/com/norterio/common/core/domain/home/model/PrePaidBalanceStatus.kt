package com.norterio.common.core.domain.home.model

import norterio.JsonKey

/**
 * Prepaid JSON uses a plain "Suspend" value with no reason suffix, unlike postpaid.
 */
enum class PrePaidBalanceStatus{
    @JsonKey("Active") ACTIVE,
    @JsonKey("Suspend") SUSPEND
}
