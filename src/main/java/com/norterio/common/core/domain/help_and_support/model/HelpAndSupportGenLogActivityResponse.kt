/*
 * Holds the boolean status from the log-activity response and makes it Parcelable by encoding that
 * status as 1 or 0.
 */
package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HelpAndSupportGenLogActivityResponse(
    @SerializedName("status")  val status : Boolean
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (status) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<HelpAndSupportGenLogActivityResponse> {
        override fun createFromParcel(parcel: Parcel): HelpAndSupportGenLogActivityResponse {
            return HelpAndSupportGenLogActivityResponse(parcel)
        }

        override fun newArray(size: Int): Array<HelpAndSupportGenLogActivityResponse?> {
            return arrayOfNulls(size)
        }
    }
}
