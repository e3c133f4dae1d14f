/*
 * A single-field request carrying the mobile string that Gson maps to the "mobile" key. Only that
 * one string is parcelled, and a null mobile comes back as null.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class FaceValueRequest(
    @JsonName("mobile") val mobile: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaceValueRequest> {
        override fun createFromParcel(parcel: Parcel): FaceValueRequest {
            return FaceValueRequest(parcel.readString())
        }

        override fun newArray(size: Int): Array<FaceValueRequest?> {
            return arrayOfNulls(size)
        }
    }
}
