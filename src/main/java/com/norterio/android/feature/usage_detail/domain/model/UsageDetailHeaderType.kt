/*
 * Names the two usage header kinds and maps a raw string to one of them, ignoring case.
 */
package com.norterio.android.feature.usage_detail.domain.model

import android.os.Parcelable
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Parcelize
enum class UsageDetailHeaderType(val value: String) : Parcelable {
    POST_PAID("POST_PAID"),
    PRE_PAID("PRE_PAID");
    companion object {
        fun from(value: String): UsageDetailHeaderType? {
            // Upper-casing with Locale.ROOT makes the match case-insensitive, and any other
            // string, including an empty one, yields null.
            return when (value.uppercase(Locale.ROOT)) {
                POST_PAID.value -> POST_PAID
                PRE_PAID.value -> PRE_PAID
                else -> null
            }
        }
    }
}
