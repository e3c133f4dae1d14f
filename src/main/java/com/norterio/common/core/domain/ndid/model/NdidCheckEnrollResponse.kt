/*
 * Carries the isEnrollment value as text rather than a Boolean, defaulting to an empty string.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NdidCheckEnrollResponse(

    @SerializedName("isEnrollment")
    val isEnrollment: String = "",

    ) : Parcelable
