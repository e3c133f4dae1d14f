/*
 * Parcelable request whose single field serializes under the JSON key "serviceCaseID" and defaults
 * to an empty string.
 */
package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as yq9

@Parcelize
data class HelpAndSupportCaseStatusTrackingRequest(
    @yq9("serviceCaseID")
    val serviceCaseID: String = ""
) : Parcelable
