/*
 * Holds one message in several language variants, each optional and keyed by its JSON name.
 * Parcelize generates the Parcelable code.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonKey

@Parcelize
data class PrivilegesAunJaiMessage(
    @JsonKey("messageTH") val messageTH: String? = null,
    @JsonKey("messageEN") val messageEN: String? = null,
    @JsonKey("messageMM") val messageMM: String? = null,
    @JsonKey("messageKM") val messageKM: String? = null,
): Parcelable
