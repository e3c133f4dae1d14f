/*
 * Holds the pin_token from a PIN-verification reply, filled by Gson and carried by a hand-written
 * Parcelable; the field defaults to empty when not given.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class MyIdsVerifyPinResponse(
    @JsonName("pin_token")
    val pinToken: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyIdsVerifyPinResponse> {
            override fun createFromParcel(source: Parcel) = MyIdsVerifyPinResponse(
                pinToken = source.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<MyIdsVerifyPinResponse>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pinToken)
    }
}
