/*
 * Carries the four string fields of an AIS top-up confirmation. Gson maps each field to a JSON key
 * of the same name, and the object is flattened to a Parcel so it can pass between Android
 * components.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class ConfirmAisTopUpRequest(
    @JsonName("mobile") val mobile: String?,
    @JsonName("amount") val amount: String?,
    @JsonName("payTo") val payTo: String?,
    @JsonName("idCard") val idCard: String?
) : Parcelable {

    /**
     * Writes the fields in declaration order, and createFromParcel reads them back in exactly this
     * order, so reordering either side would swap values without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobile)
        parcel.writeString(amount)
        parcel.writeString(payTo)
        parcel.writeString(idCard)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfirmAisTopUpRequest> {
        override fun createFromParcel(parcel: Parcel): ConfirmAisTopUpRequest {
            return ConfirmAisTopUpRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConfirmAisTopUpRequest?> {
            return arrayOfNulls(size)
        }
    }
}
