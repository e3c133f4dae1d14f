/*
 * Holds the auth reply. The result field maps to the JSON key verification_result, and both
 * strings default to empty.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as yq9

@Parcelize
data class MyIdsGetAuthResponse(
    @field:yq9("verification_result")
    val result: String = "",
    @field:yq9("code")
    val code: String = ""
) : Parcelable
