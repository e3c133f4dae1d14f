/*
 * Holds the fr_token string mapped from JSON by Gson and carries it between Android components as
 * a Parcelable with a single string slot.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class NdidResultFaceResponse(
    @yq9("fr_token") val frToken: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(frToken)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NdidResultFaceResponse> {
        override fun createFromParcel(parcel: Parcel): NdidResultFaceResponse {
            // Reads back the one string that writeToParcel wrote; frToken is non-null, so the
            // assertion holds.
            return NdidResultFaceResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NdidResultFaceResponse?> {
            return arrayOfNulls(size)
        }
    }
}
