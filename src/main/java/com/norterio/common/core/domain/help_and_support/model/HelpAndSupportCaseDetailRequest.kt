/*
 * Holds the identifiers used to request one support case's details. Gson maps it under the
 * "serviceCaseID" and "caseCode" keys, and it passes between Android components as a Parcelable.
 */
package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HelpAndSupportCaseDetailRequest(

    @SerializedName("serviceCaseID")
    val serviceCaseID: String? = null,

    @SerializedName("caseCode")
    val caseCode: String = ""

) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads these two strings back in this same order.
        out.writeString(serviceCaseID)
        out.writeString(caseCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelpAndSupportCaseDetailRequest> {
        override fun createFromParcel(parcel: Parcel): HelpAndSupportCaseDetailRequest {
            // The !! throws if the second string is null. writeToParcel always writes the non-null
            // caseCode, so its own output reads back without error.
            return HelpAndSupportCaseDetailRequest(parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HelpAndSupportCaseDetailRequest?> {
            return arrayOfNulls(size)
        }
    }
}
