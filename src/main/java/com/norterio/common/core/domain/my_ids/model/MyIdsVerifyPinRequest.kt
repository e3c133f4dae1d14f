/*
 * Request body for PIN verification that Gson serializes under the annotated keys; parcelling
 * writes pinCode, seq and requestReferenceId in that order, and CREATOR must read them back in the
 * same order.
 */
package com.norterio.common.core.domain.my_ids.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class MyIdsVerifyPinRequest(
    @JsonName("pin_code")
    val pinCode: String,
    @JsonName("seq")
    val seq: String,
    @JsonName("requestReferenceId")
    var requestReferenceId: String?  = null,
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyIdsVerifyPinRequest> {
            override fun createFromParcel(source: Parcel) = MyIdsVerifyPinRequest(
                pinCode = source.readString()!!,
                seq = source.readString()!!,
                requestReferenceId = source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<MyIdsVerifyPinRequest>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pinCode)
        dest.writeString(seq)
        dest.writeString(requestReferenceId)
    }
}
