/*
 * Holds one top-up amount option, its value and message, which Gson fills from the JSON keys
 * "value" and "msg", and passes it between Android components as a Parcelable.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AisTopUpAmount(
    @SerializedName("value")
    val value: String?,
    @SerializedName("msg")
    val message: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
        out.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AisTopUpAmount> {
        /**
         * Reads value and then message, the same order writeToParcel writes them, and a null that
         * was written comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): AisTopUpAmount {
            return AisTopUpAmount(
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<AisTopUpAmount?> {
            return arrayOfNulls(size)
        }
    }
}
