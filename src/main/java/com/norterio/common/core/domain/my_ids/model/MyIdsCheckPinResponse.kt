/*
 * Holds two flags kept as strings, read from the JSON keys isEnrollment and set_pin_flag, both
 * defaulting to empty. Parcelable support writes and reads the two strings in a fixed order.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class MyIdsCheckPinResponse(
    @yq9("isEnrollment")
    val isEnrollment: String = "",
    @yq9("set_pin_flag")
    val setPinFlag: String = "",
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyIdsCheckPinResponse> = object : Parcelable.Creator<MyIdsCheckPinResponse> {
            // Reads isEnrollment first, then setPinFlag, mirroring writeToParcel; changing the
            // order on either side would swap the two flags without any error.
            override fun createFromParcel(parcel: Parcel): MyIdsCheckPinResponse = MyIdsCheckPinResponse(
                parcel.readString()!!,
                parcel.readString()!!,
            )
            override fun newArray(size: Int): Array<MyIdsCheckPinResponse?> = arrayOfNulls<MyIdsCheckPinResponse?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(isEnrollment)
            writeString(setPinFlag)
        }
    }
}
