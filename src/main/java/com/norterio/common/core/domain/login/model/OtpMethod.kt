/*
 * Gson maps OTP method strings to these constants by annotation, while from() maps the same
 * strings in code.
 */
package com.norterio.common.core.domain.login.model

import com.google.gson.annotations.SerializedName as yq9

enum class OtpMethod(value: String) {
    @yq9("primary") PRIMARY("primary"),
    @yq9("secondary") SECONDARY("secondary"),
    @yq9("email") EMAIL("email");

    var value: String = value
        internal set

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Email", "" or any unknown string yields
         * PRIMARY instead of failing.
         */
        fun from(method: String): OtpMethod {
            return when (method) {
                "primary" -> PRIMARY
                "secondary" -> SECONDARY
                "email" -> EMAIL
                else -> PRIMARY
            }
        }
    }
}
