/*
 * Wraps a single refId for JSON and for passing through a Parcel. The refId has no default, so
 * callers must supply it.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class NdidRequestOtpRequest(
    @yq9("refId")
    val refId: String
) : Parcelable {
    /**
     * If the parcel holds null where refId was written, !! throws instead of building the object.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NdidRequestOtpRequest> {
        override fun createFromParcel(parcel: Parcel): NdidRequestOtpRequest {
            return NdidRequestOtpRequest(parcel)
        }

        override fun newArray(size: Int): Array<NdidRequestOtpRequest?> {
            return arrayOfNulls(size)
        }
    }
}
