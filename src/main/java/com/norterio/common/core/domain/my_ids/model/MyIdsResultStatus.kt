package com.norterio.common.core.domain.my_ids.model

/** How a My IDs request ended; UNKNOWN until a result is known. */
enum class MyIdsResultStatus {
    UNKNOWN,
    ERROR,
    ERROR_CONSENT,
    ERROR_OTP,
    ERROR_PIN,
    ERROR_SERVER
}
