package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class HelpAndSupportVerifyCaseRequest(
    @yq9("caseType")
    val caseType: String,
    @yq9("serviceCaseID")
    val serviceCaseID: String
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Writes caseType, then serviceCaseID. The Parcel constructor reads them back in that order
     * and throws if either comes back null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caseType)
        parcel.writeString(serviceCaseID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelpAndSupportVerifyCaseRequest> {
        override fun createFromParcel(parcel: Parcel): HelpAndSupportVerifyCaseRequest {
            return HelpAndSupportVerifyCaseRequest(parcel)
        }

        override fun newArray(size: Int): Array<HelpAndSupportVerifyCaseRequest?> {
            return arrayOfNulls(size)
        }
    }
}
