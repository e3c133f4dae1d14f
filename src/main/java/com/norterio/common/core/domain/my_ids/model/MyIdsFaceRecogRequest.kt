/*
 * Holds one consent token under the JSON key consent_token, with an empty string as its default,
 * and writes it to and reads it from an Android Parcel.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class MyIdsFaceRecogRequest(
    @JsonName("consent_token")
    val consentToken: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(consentToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyIdsFaceRecogRequest> {
        override fun createFromParcel(parcel: Parcel): MyIdsFaceRecogRequest {
            // The constructor gets the value read from the Parcel, so the empty-string default is
            // never used on this path. A null value makes !! throw.
            return MyIdsFaceRecogRequest(
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<MyIdsFaceRecogRequest?> {
            return arrayOfNulls(size)
        }
    }
}
