/*
 * Wraps a single nullable mobile number, which Gson serializes under the key "mobile", and parcels
 * it as one string.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AisTopUpAmountRequest(
    @SerializedName("mobile")
    val mobile: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AisTopUpAmountRequest> {
        override fun createFromParcel(parcel: Parcel): AisTopUpAmountRequest {
            // The parcel holds only the mobile string, so reading one string restores the whole
            // request, including a null number.
            return AisTopUpAmountRequest(
                parcel.readString())
        }

        override fun newArray(size: Int): Array<AisTopUpAmountRequest?> {
            return arrayOfNulls(size)
        }
    }
}
