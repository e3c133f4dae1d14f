/*
 * Holds the zip-code reply as a list of province details under JSON key province, defaulting to an
 * empty list when built without one.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as yq9

@Parcelize
data class NdidGetZipCodeResponse(
    @yq9("province")
    val province: List<NdidProvinceDetailItem> = emptyList(),
) : Parcelable
