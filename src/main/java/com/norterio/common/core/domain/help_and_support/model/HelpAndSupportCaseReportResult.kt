/*
 * Holds a case name and a case code, both empty strings when built without arguments, and parcels
 * them as two strings. writeToParcel writes them and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order.
 */
package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HelpAndSupportCaseReportResult(
    @SerializedName("caseName") val caseName: String = "",
    @SerializedName("caseCode") val caseCode: String = ""
) : Parcelable {
    /**
     * readString()!! throws if either slot holds a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caseName)
        parcel.writeString(caseCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelpAndSupportCaseReportResult> {
        override fun createFromParcel(parcel: Parcel): HelpAndSupportCaseReportResult {
            return HelpAndSupportCaseReportResult(parcel)
        }

        override fun newArray(size: Int): Array<HelpAndSupportCaseReportResult?> {
            return arrayOfNulls(size)
        }
    }
}
