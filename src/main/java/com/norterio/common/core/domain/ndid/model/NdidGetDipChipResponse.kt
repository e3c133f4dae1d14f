/*
 * Carries optional customer info and a reference id read from the JSON key tx_id, and moves both
 * as a Parcelable. writeToParcel emits a presence int, then the customer info when present, then
 * the id. createFromParcel reads them in the same order.
 */
package com.norterio.common.core.domain.ndid.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class NdidGetDipChipResponse(
    @yq9("customerInfo") val customerInfo: CustomerInfo? = null,
    @yq9("tx_id") val requestReferenceId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the optional customer info
        if (customerInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customerInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(requestReferenceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NdidGetDipChipResponse> = object : Parcelable.Creator<NdidGetDipChipResponse> {
            override fun createFromParcel(parcel: Parcel) = NdidGetDipChipResponse(
                if (parcel.readInt() == 0) null else CustomerInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
            override fun newArray(size: Int): Array<NdidGetDipChipResponse?> = arrayOfNulls(size)
        }
    }
}
