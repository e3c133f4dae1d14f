/*
 * Wraps a single province code as a JSON-mapped request that can be written to and read from an
 * Android Parcel.
 */
package com.norterio.common.core.domain.ekyc.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class GetZipCodeRequest(@yq9("provinceCode")  val provinceCode: String
): Parcelable
{
    // Reads back the one string that writeToParcel wrote, and a null there throws because of the
    // !!.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(provinceCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetZipCodeRequest> {
        override fun createFromParcel(parcel: Parcel): GetZipCodeRequest {
            return GetZipCodeRequest(parcel)
        }

        override fun newArray(size: Int): Array<GetZipCodeRequest?> {
            return arrayOfNulls(size)
        }
    }
}
