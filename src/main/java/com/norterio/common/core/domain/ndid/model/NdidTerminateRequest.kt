/*
 * Holds the fr_token and pin_token pair mapped to JSON through Gson, and passes it between Android
 * components as a Parcelable of two strings.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class NdidTerminateRequest(
    @yq9("fr_token") val frToken: String = "",
    @yq9("pin_token") val pinToken: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order fixes the read order: createFromParcel takes frToken first, then
        // pinToken, so swapping either side would swap the tokens.
        parcel.writeString(frToken)
        parcel.writeString(pinToken)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NdidTerminateRequest> {
        override fun createFromParcel(parcel: Parcel): NdidTerminateRequest {
            return NdidTerminateRequest(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NdidTerminateRequest?> {
            return arrayOfNulls(size)
        }
    }
}
