/*
 * Parcelable wrapper for an id_token; a missing key leaves idToken as an empty string.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NdidVerifyIdResponse(
    @SerializedName("id_token")
    val idToken: String = "",
) : Parcelable
