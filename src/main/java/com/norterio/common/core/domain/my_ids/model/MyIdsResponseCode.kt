/*
 * Maps each response code string to a named constant; the nine code strings are all different, so
 * each one matches exactly one entry.
 */
package com.norterio.common.core.domain.my_ids.model

enum class MyIdsResponseCode(val code: String) {
    SUCCESS("20000"),
    INCORRECT_OTP_ERROR_CODE("SSBE601"),
    INCORRECT_OTP_3_TIMES_ERROR_CODE("SSBE602"),
    INCORRECT_OTP_LIMITED_ERROR_CODE("SSBE603"),
    INCORRECT_PIN("SSBE604"),
    INCORRECT_PIN_3_TIMES("SSBE605"),
    INCORRECT_VERIFY_PIN_3_TIMES("SSBE609"),
    INVALID_IAL("SSBE617"),
    REGISTER_WITH_OTHER_MOBILE("SSBE618")
}
