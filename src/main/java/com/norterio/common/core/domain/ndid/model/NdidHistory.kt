/*
 * Models one NDID request-history entry read through Gson and extends NdidHistoryItem as a list
 * row. The annotated properties take their JSON keys from the annotations, so expireTime fills
 * expiredTime and RPLogoURL fills logoUrl. The trailing status, position, display and language
 * properties are mutable. The two display getters reformat their raw timestamps on every read, so
 * language must be set first to get the Thai variant.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcelable
import com.norterio.common.core.domain.shared.model.Language
import kotlinx.parcelize.Parcelize
import norterio.DateTimeHelper
import com.google.gson.annotations.SerializedName as yq9

/**
 * Parcelize writes only primary-constructor properties, so the inherited datetime,
 * isShowViewBottomRounded, isToday and type are not written to the parcel.
 */
@Parcelize
data class NdidHistory(
    @yq9("AAL")
    val aAL: String = "",
    @yq9("confirmCode")
    val confirmCode: String = "",
    @yq9("customerReferenceId")
    val customerReferenceId: String = "",
    @yq9("requestReferenceId")
    val requestReferenceId: String = "",
    @yq9("expireTime")
    val expiredTime: String = "",
    @yq9("RPLogoURL")
    val logoUrl: String = "",
    @yq9("requestTime")
    val requestTime: String = "",
    @yq9("requester")
    val requester: String = "",
    @yq9("requesterInformation")
    val requesterInformation: String = "",
    @yq9("serviceStatus")
    val serviceStatus: String = "",
    @yq9("services")
    val services: List<NdidRequestHistoryService> = emptyList(),
    var status: String = "",
    var isFirst: Boolean = false,
    var isLast: Boolean = false,
    var statusDisplay: String = "",
    var language: String = Language.EN.value,
) : NdidHistoryItem(), Parcelable {

    /**
     * Reparses expiredTime from the yyyy-MM-dd HH:mm:ss pattern into dd/MM/yy HH:mm, passing true
     * as the last argument only when language equals the Thai value.
     */
    val expiredTimeDisplay: String
        get() =
            DateTimeHelper.formatDateFromString(
                expiredTime,
                "yyyy-MM-dd HH:mm:ss",
                "dd/MM/yy HH:mm",
                language == Language.TH.value,
            )

    /**
     * Uses the same patterns and language check as expiredTimeDisplay, applied to requestTime.
     */
    val requestTimeDisplay: String
        get() =
            DateTimeHelper.formatDateFromString(
                requestTime,
                "yyyy-MM-dd HH:mm:ss",
                "dd/MM/yy HH:mm",
                language == Language.TH.value,
            )
}
