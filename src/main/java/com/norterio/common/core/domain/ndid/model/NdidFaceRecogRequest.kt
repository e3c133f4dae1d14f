/*
 * Carries a request reference id and an optional face-recognition method, both for Gson and as a
 * Parcelable. Because the method can be null, it goes into the parcel as an int flag, followed by
 * the enum name only when it is present.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey

data class NdidFaceRecogRequest(
    @JsonKey("requestReferenceId") val requestReferenceId: String,
    @JsonKey("method") val method: FRMethod?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestReferenceId)
        // A flag of 0 means no name follows. A flag of 1 is followed by method.name, which the
        // reader needs in order to know whether to read another string.
        if (method == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(method.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NdidFaceRecogRequest> {
            override fun createFromParcel(dest: Parcel): NdidFaceRecogRequest {
                return NdidFaceRecogRequest(
                    requestReferenceId = dest.readString()!!,
                    method = if (dest.readInt() == 0) null else FRMethod.valueOf(dest.readString()!!),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<NdidFaceRecogRequest>(size)
        }
    }
}
