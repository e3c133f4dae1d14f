/*
 * Holds the outcome of reporting a help-and-support case. Gson annotations map it from JSON, and
 * as a Parcelable it can pass between Android components. The Parcel constructor must read fields
 * in the same order writeToParcel writes them: message, status, then title.
 */
package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class HelpAndSupportReportCaseResponse(
    @yq9("reportMessage")
    val reportMessage: String,
    @yq9("reportStatus")
    val reportStatus: Boolean,
    @yq9("reportTitle")
    val reportTitle: String
): Parcelable {
    /**
     * Rebuilds the object from a parcel. A null at either string slot throws, since both
     * properties are non-null, and any nonzero int reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reportMessage)
        parcel.writeInt(if (reportStatus) 1 else 0)
        parcel.writeString(reportTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelpAndSupportReportCaseResponse> {
        override fun createFromParcel(parcel: Parcel): HelpAndSupportReportCaseResponse {
            return HelpAndSupportReportCaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<HelpAndSupportReportCaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
