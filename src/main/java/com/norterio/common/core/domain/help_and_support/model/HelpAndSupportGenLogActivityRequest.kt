/*
 * Pairs a status flag with an optional service case ID for Gson serialization, and makes the pair
 * Parcelable. The flag travels as an int and the ID as a string that may be null, and both are
 * read back in the same order.
 */
package com.norterio.common.core.domain.help_and_support.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HelpAndSupportGenLogActivityRequest(
    @SerializedName("status")  val status : Boolean,
    @SerializedName("serviceCaseID")  val serviceCaseID : String?
) : Parcelable {

    /**
     * A nonzero int reads as true, matching the 1 or 0 written below. readString may return null
     * here because serviceCaseID is nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeString(serviceCaseID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HelpAndSupportGenLogActivityRequest> {
            override fun createFromParcel(parcel: Parcel): HelpAndSupportGenLogActivityRequest {
                return HelpAndSupportGenLogActivityRequest(parcel)
            }

            override fun newArray(size: Int): Array<HelpAndSupportGenLogActivityRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
