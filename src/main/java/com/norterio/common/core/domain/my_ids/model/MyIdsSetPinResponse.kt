/*
 * Holds the pin_token that Gson maps from a set-PIN reply and lets Android pass it in a Parcel,
 * with CREATOR rebuilding it from what writeToParcel wrote.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class MyIdsSetPinResponse(
    @JsonName("pin_token")
    val pinToken: String = ""
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyIdsSetPinResponse> {
            override fun createFromParcel(source: Parcel) = MyIdsSetPinResponse(
                pinToken = source.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<MyIdsSetPinResponse>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pinToken)
    }
}
