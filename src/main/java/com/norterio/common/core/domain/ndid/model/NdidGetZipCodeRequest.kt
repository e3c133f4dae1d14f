/*
 * Carries the province code whose zip codes are requested, under JSON key provinceCode, and is
 * Parcelable.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as yq9

@Parcelize
data class NdidGetZipCodeRequest(
    @yq9("provinceCode")
    val provinceCode: String,
) : Parcelable
