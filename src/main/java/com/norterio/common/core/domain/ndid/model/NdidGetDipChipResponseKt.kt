/*
 * URL-encodes a string as UTF-8 and returns an empty string if encoding throws.
 */
@file:JvmName("NdidGetDipChipResponseKt")

package com.norterio.common.core.domain.ndid.model

import java.net.URLEncoder

fun String.encode(): String {
    return try {
        URLEncoder.encode(this, "UTF-8")
    } catch (e: Exception) {
        ""
    }
}
