/*
 * Parcelable terms-and-conditions status read by Gson, with an update flag derived from the
 * latest-version marker.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * tcCurrentVersion has no SerializedName and is mutable, so it can be set after parsing.
 */
@Parcelize
data class NdidVerificationTermsAndConsResponse(
    @SerializedName("service_name") val serviceName: String = "",
    @SerializedName("tc_version") val tcVersion: String = "",
    @SerializedName("is_latest_version") val isLatestVersion: Boolean = true,
    var tcCurrentVersion: String = "",
) : Parcelable {
    /**
     * A missing is_latest_version keeps the default true, so no update is reported.
     */
    val hasTermsAndConsUpdate: Boolean get() = !isLatestVersion
}
