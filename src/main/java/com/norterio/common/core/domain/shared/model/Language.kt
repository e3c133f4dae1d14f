/*
 * Enumerates the supported languages, each paired with its lowercase code string.
 */
package com.norterio.common.core.domain.shared.model

import androidx.annotation.Keep

@Keep
enum class Language(val value: String) {
    TH("th"),
    EN("en"),
    MY("my"),
    KM("km");

    companion object {
        /**
         * The match is exact and case-sensitive, so any other input, such as "TH", yields EN.
         */
        fun from(value: String): Language {
            return when (value) {
                "th" -> TH
                "en" -> EN
                "my" -> MY
                "km" -> KM
                else -> EN
            }
        }
    }
}
