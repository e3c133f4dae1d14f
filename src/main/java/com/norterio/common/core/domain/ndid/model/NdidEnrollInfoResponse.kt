/*
 * Enrollment info, a live photo string and an msisdn, read from JSON.
 */
package com.norterio.common.core.domain.ndid.model

import com.google.gson.annotations.SerializedName

data class NdidEnrollInfoResponse(
    @SerializedName("enrollmentInfo")
    val enrollmentInfo: EnrollmentInfo = EnrollmentInfo(),
    @SerializedName("livePhoto")
    val livePhoto: String = "",
    @SerializedName("msisdn")
    val msisdn: String = ""
) {
    /**
     * True whenever livePhoto is non-empty; the other fields play no part.
     */
    val hasData: Boolean
        get() = livePhoto.isNotEmpty()
}
