package com.norterio.common.core.domain.my_ids.model

/** How a My IDs request ended; UNKNOWN until a result is known. */
enum class MyIdsResultStatus(val code: String = "", val description: String = "", val result: String = "") {
    UNKNOWN,
    ERROR("1000", "Verification failed", "access_denied"),
    ERROR_CONSENT("1001", "Consent refused", "consent_required"),
    ERROR_OTP("1002", "OTP not confirmed", "access_denied"),
    ERROR_PIN("1003", "PIN not verified", "access_denied"),
    ERROR_SERVER("1004", "Server error", "server_error")
}
