/*
 * Carries one help-and-support case's tracking details, filled from JSON by Gson through the
 * serialized names, and lets the object move between Android components as a Parcelable.
 * writeToParcel flattens the fields in declaration order, with the progress list written as a
 * count followed by each element and the nullable hide flag written as a marker int plus an
 * optional value int. The Parcel constructor reads them back in exactly that order, and CREATOR
 * passes each unparceling request to that constructor. Adding or reordering a field therefore
 * means changing both sides together.
 */
package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which leaves any
 * JSON key that is absent at its default.
 */
data class HelpAndSupportCaseStatusTrackingResponse(
    @SerializedName("appointmentSelected")
    val  appointmentSelected: String = "",
    @SerializedName("badge")
    val  badge: String = "",
    @SerializedName("caseCode")
    val  caseCode: String = "",
    @SerializedName("caseProgress")
    val  caseProgress: List<HelpAndSupportCaseStatusTracking.CaseProgress> = listOf(),
    @SerializedName("caseTopic")
    val  caseTopic: String = "",
    @SerializedName("caseType")
    val  caseType: String = "",
    @SerializedName("channel")
    val  channel: String = "",
    @SerializedName("detailCaseDescription")
    val  detailCaseDescription: String = "",
    @SerializedName("icon")
    val  icon: String = "",
    @SerializedName("serviceCaseID")
    val  serviceCaseID: String = "",
    @SerializedName("isHideButton")
    val isHideButton: Boolean? = true,
    @SerializedName("url")
    val  url: String = "",
    @SerializedName("remark")
    val  remark: String = "",
    @SerializedName("hilight_remark")
    val highlightRemark: String = "",
) : Parcelable {
    /**
     * Reads the values in the order writeToParcel wrote them. Each !! holds for parcels made by
     * writeToParcel, because the string fields it writes are typed non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        arrayListOf<HelpAndSupportCaseStatusTracking.CaseProgress>().apply {
            val size = parcel.readInt()
            repeat(size) {
                // CaseProgress's own creator rebuilds each element and must consume exactly what
                // that element's writeToParcel wrote. For example, a count of 2 reads two elements
                // back to back before caseTopic.
                add(parcelableCreator<HelpAndSupportCaseStatusTracking.CaseProgress>().createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // A zero marker means null; otherwise the next int holds the value
        when (parcel.readInt()) {
            0 -> null
            else -> parcel.readInt() != 0
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appointmentSelected)
        parcel.writeString(badge)
        parcel.writeString(caseCode)
        parcel.writeInt(caseProgress.size)
        for (caseProgress in caseProgress) {
            caseProgress.writeToParcel(parcel, flags)
        }
        parcel.writeString(caseTopic)
        parcel.writeString(caseType)
        parcel.writeString(channel)
        parcel.writeString(detailCaseDescription)
        parcel.writeString(icon)
        parcel.writeString(serviceCaseID)
        // This mirrors the reader: false writes 1 then 0, true writes 1 then 1, and null writes
        // only 0. The reader therefore takes one int for null and two otherwise.
        when (isHideButton) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (isHideButton) 1 else 0)
            }
        }
        parcel.writeString(url)
        parcel.writeString(remark)
        parcel.writeString(highlightRemark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HelpAndSupportCaseStatusTrackingResponse> {
            override fun createFromParcel(parcel: Parcel): HelpAndSupportCaseStatusTrackingResponse {
                return HelpAndSupportCaseStatusTrackingResponse(parcel)
            }

            override fun newArray(size: Int): Array<HelpAndSupportCaseStatusTrackingResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
