package com.norterio.common.core.domain.my_ids.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as yq9

/**
 * Carries the consent token, which Gson writes under the JSON key consent_token and which defaults
 * to empty.
 */
@Parcelize
data class MyIdsGetAuthRequest(
    @field:yq9("consent_token")
    val consentToken: String = ""
) : Parcelable
