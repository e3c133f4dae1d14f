/*
 * Tags which flow an OTP serves; every constant's Gson name equals its own name.
 */
package com.norterio.common.core.domain.login.model

import com.google.gson.annotations.SerializedName as yq9

enum class OtpModule {
    @yq9("ADD_MEMBER_NORTERIO") ADD_MEMBER_NORTERIO,
    @yq9("FORGOT_PASSWORD") FORGOT_PASSWORD,
    @yq9("REGISTER_NORTERIO") REGISTER_NORTERIO,
    @yq9("CDR_EXPORT") CDR_EXPORT
}
