package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class HelpAndSupportVerifyRetrieveCaseDataResult(
    @yq9("serviceCaseID")
    val serviceCaseId: String = "",
    @yq9("statusCode")
    val statusCode: String = "",
    @yq9("resultDesc")
    val resultDesc: String = "",
    @yq9("topic")
    val topic: String = "",
    @yq9("caseCode")
    val caseCode: String = "",
): Parcelable {
    /**
     * Reads five strings in the order writeToParcel writes them, starting with serviceCaseId. A
     * null in any slot throws, because each property is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceCaseId)
        parcel.writeString(statusCode)
        parcel.writeString(resultDesc)
        parcel.writeString(topic)
        parcel.writeString(caseCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelpAndSupportVerifyRetrieveCaseDataResult> {
        override fun createFromParcel(parcel: Parcel): HelpAndSupportVerifyRetrieveCaseDataResult {
            return HelpAndSupportVerifyRetrieveCaseDataResult(parcel)
        }

        override fun newArray(size: Int): Array<HelpAndSupportVerifyRetrieveCaseDataResult?> {
            return arrayOfNulls(size)
        }
    }
}
