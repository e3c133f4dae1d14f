/*
 * Pairs a label with a mobile number string from JSON. It is Parcelable, so it can go in a Bundle,
 * and both fields default to null.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpecialNumberData(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("mobileNumber")
    val mobileNumber: String? = null
) : Parcelable
