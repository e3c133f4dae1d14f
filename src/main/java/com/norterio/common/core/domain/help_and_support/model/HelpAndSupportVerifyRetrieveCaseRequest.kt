/*
 * Carries a case code and case type, named for JSON through Gson annotations, and lets them travel
 * in an Android Parcel by writing both strings in a fixed order that CREATOR reads back in the
 * same order.
 */
package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class HelpAndSupportVerifyRetrieveCaseRequest(
    @yq9("caseCode")
    val caseCode: String,
    @yq9("caseType")
    val caseType: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caseCode)
        parcel.writeString(caseType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelpAndSupportVerifyRetrieveCaseRequest> {
        override fun createFromParcel(parcel: Parcel): HelpAndSupportVerifyRetrieveCaseRequest {
            // Both reads use !!, so a null string read from the parcel throws a
            // NullPointerException instead of building a request.
            return HelpAndSupportVerifyRetrieveCaseRequest(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HelpAndSupportVerifyRetrieveCaseRequest?> {
            return arrayOfNulls(size)
        }
    }
}
