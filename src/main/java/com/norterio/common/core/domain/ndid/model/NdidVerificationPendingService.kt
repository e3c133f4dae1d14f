/*
 * Describes one service inside a pending verification request, with an optional EnrollmentInfo
 * output. It parcels itself so that NdidVerificationPending can write and read its services inline
 * within the same parcel. The writer and reader must agree on the field order and on the presence
 * marker for the nullable output.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as SerializedKey

data class NdidVerificationPendingService(
    @SerializedKey("serviceName")
    val serviceName: String = "",
    @SerializedKey("serviceOutputFormat")
    val serviceOutputFormat: String = "",
    @SerializedKey("serviceOutputValue")
    val serviceOutputValue: EnrollmentInfo? = null,
    @SerializedKey("serviceResultCode")
    var serviceResultCode: String = "",
    @SerializedKey("serviceResultMessage")
    var serviceResultMessage: String = ""
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(serviceName)
        out.writeString(serviceOutputFormat)
        // A 0 or 1 marker comes before the nullable EnrollmentInfo so the reader can tell whether
        // an EnrollmentInfo record follows.
        if (serviceOutputValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            serviceOutputValue.writeToParcel(out, flags)
        }
        out.writeString(serviceResultCode)
        out.writeString(serviceResultMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NdidVerificationPendingService> {
        override fun createFromParcel(parcel: Parcel): NdidVerificationPendingService {
            // Kotlin evaluates these arguments left to right, which matches the write order. The
            // third argument reads the marker and reads EnrollmentInfo only when the marker is
            // nonzero.
            return NdidVerificationPendingService(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else EnrollmentInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NdidVerificationPendingService?> {
            return arrayOfNulls(size)
        }
    }
}
