/*
 * Parcelable request holding lastId and seq; unlike the other models, both must be given because
 * neither has a default.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NdidVerifyIdRequest(
    @SerializedName("lastId")
    val lastId: String,
    @SerializedName("seq")
    val seq: String,
) : Parcelable
