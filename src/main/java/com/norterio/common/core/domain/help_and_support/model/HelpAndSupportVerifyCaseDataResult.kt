package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class HelpAndSupportVerifyCaseDataResult(
    @yq9("statusCode")
    var statusCode: String = "",
    @yq9("caseName")
    val caseName: String = "",
    @yq9("resultDesc")
    val resultDesc: String = "",
    @yq9("caseCode")
    val caseCode: String = "",
    @yq9("symptomCode")
    val symptomCode: String = "",
    @yq9("symptomName")
    val symptomName: String = ""
) : Parcelable {
    /**
     * Reads the six strings in the same order writeToParcel writes them. Swapping any two lines in
     * either method swaps the field values without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statusCode)
        parcel.writeString(caseName)
        parcel.writeString(resultDesc)
        parcel.writeString(caseCode)
        parcel.writeString(symptomCode)
        parcel.writeString(symptomName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelpAndSupportVerifyCaseDataResult> {
        override fun createFromParcel(parcel: Parcel): HelpAndSupportVerifyCaseDataResult {
            return HelpAndSupportVerifyCaseDataResult(parcel)
        }

        override fun newArray(size: Int): Array<HelpAndSupportVerifyCaseDataResult?> {
            return arrayOfNulls(size)
        }
    }
}
