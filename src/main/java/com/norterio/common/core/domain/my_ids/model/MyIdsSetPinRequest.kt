/*
 * Carries a PIN under the JSON key pin_code and passes it across a Parcel as a single string.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Unlike the other models here, pinCode has no default value, so every instance must be built with
 * one.
 */
data class MyIdsSetPinRequest(
    @JsonName("pin_code")
    val pinCode: String
): Parcelable {

    override fun describeContents(): Int =
        0

    override fun writeToParcel(out: Parcel, flags: Int) =
        out.writeString(pinCode)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyIdsSetPinRequest> = object : Parcelable.Creator<MyIdsSetPinRequest> {
            // The single string that writeToParcel wrote is read back into pinCode.
            override fun createFromParcel(parcel: Parcel): MyIdsSetPinRequest =
                MyIdsSetPinRequest(parcel.readString()!!)

            override fun newArray(size: Int): Array<MyIdsSetPinRequest?> =
                arrayOfNulls(size)
        }
    }
}
