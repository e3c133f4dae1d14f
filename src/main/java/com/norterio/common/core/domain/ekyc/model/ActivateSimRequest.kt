/*
 * Request body for SIM activation that Gson serializes under the same JSON keys, and that can move
 * between Android components as a Parcelable. writeToParcel and createFromParcel must keep the
 * same field order, because a Parcel stores values by position, not by name.
 */
package com.norterio.common.core.domain.ekyc.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActivateSimRequest(
    @SerializedName("transactionId") val transactionId: String?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(transactionId)
        out.writeString(firstName)
        out.writeString(lastName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivateSimRequest> {
        /**
         * Reads the three strings back in the order they were written, so a null field comes back
         * as null.
         */
        override fun createFromParcel(parcel: Parcel): ActivateSimRequest {
            return ActivateSimRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ActivateSimRequest?> {
            return arrayOfNulls(size)
        }
    }
}
