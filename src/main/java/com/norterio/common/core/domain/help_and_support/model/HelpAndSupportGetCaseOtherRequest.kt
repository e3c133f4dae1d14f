/*
 * Carries a single case type string, mapped by Gson under caseType, and makes it Parcelable by
 * writing and reading that one string.
 */
package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HelpAndSupportGetCaseOtherRequest(
    @SerializedName("caseType")  val caseType : String
) : Parcelable {

    /**
     * The !! holds for parcels made by writeToParcel, since caseType is non-null. A parcel holding
     * a null string at this position would throw here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(caseType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HelpAndSupportGetCaseOtherRequest> {
            override fun createFromParcel(parcel: Parcel): HelpAndSupportGetCaseOtherRequest {
                return HelpAndSupportGetCaseOtherRequest(parcel)
            }

            override fun newArray(size: Int): Array<HelpAndSupportGetCaseOtherRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
