/*
 * Holds a transaction ID and a reference number. The JSON key transactionID maps to the property
 * transactionId, so the two spellings differ only in case. Both strings are parcelled in
 * declaration order.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class NdidRequestOtpResponse(
    @yq9("transactionID")
    val transactionId: String = "",
    @yq9("referenceNumber")
    val referenceNumber: String = ""
) : Parcelable {
    /**
     * The reads mirror writeToParcel: transactionId comes first, then referenceNumber, and a null
     * value makes !! throw.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(referenceNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NdidRequestOtpResponse> {
        override fun createFromParcel(parcel: Parcel): NdidRequestOtpResponse {
            return NdidRequestOtpResponse(parcel)
        }

        override fun newArray(size: Int): Array<NdidRequestOtpResponse?> {
            return arrayOfNulls(size)
        }
    }
}
