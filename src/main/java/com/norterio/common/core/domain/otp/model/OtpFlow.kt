/*
 * Lists five named OTP flow kinds, with no fields or methods.
 */
package com.norterio.common.core.domain.otp.model

enum class OtpFlow {
    LOGIN,
    FORGOT_PASSCODE,
    RESET_PASSWORD,
    VERIFY_NUMBER,
    OTP_VERIFICATION;
}
