/*
 * Holds one PIN token under the JSON key pin_token, with an empty string as its default, and
 * writes it to and reads it from an Android Parcel.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class MyIdsConfirmPinResponse(
    @JsonName("pin_token")
    val pinToken: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pinToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyIdsConfirmPinResponse> {
        override fun createFromParcel(parcel: Parcel): MyIdsConfirmPinResponse {
            // If the Parcel holds null at this position, !! throws, so the empty-string default is
            // never used here.
            return MyIdsConfirmPinResponse(
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<MyIdsConfirmPinResponse?> {
            return arrayOfNulls(size)
        }
    }
}
