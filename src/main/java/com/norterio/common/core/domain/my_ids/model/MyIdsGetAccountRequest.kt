/*
 * Holds one PIN token under the JSON key pin_token and copies it into and out of an Android Parcel
 * by hand.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class MyIdsGetAccountRequest(
    @JsonName("pin_token")
    val pinToken: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pinToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyIdsGetAccountRequest> {
        override fun createFromParcel(parcel: Parcel): MyIdsGetAccountRequest {
            // The single string must be read back from the same position writeToParcel used. If
            // the Parcel holds null there, !! throws, because pinToken is non-null.
            return MyIdsGetAccountRequest(
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<MyIdsGetAccountRequest?> {
            return arrayOfNulls(size)
        }
    }
}
