/*
 * Holds the section and ref strings of a last-used-payment reply, which Gson reads from matching
 * keys, and parcels them as two nullable strings.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as yq9

@Keep
data class PaymentLastUseResponse(
    @yq9("section") var section: String?,
    @yq9("ref") var ref: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(section)
        parcel.writeString(ref)
    }

    companion object CREATOR : Parcelable.Creator<PaymentLastUseResponse> {
        /**
         * Reads section and then ref, the same order writeToParcel writes them in, and either one
         * may come back null.
         */
        override fun createFromParcel(parcel: Parcel): PaymentLastUseResponse =
            PaymentLastUseResponse(
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<PaymentLastUseResponse?> =
            arrayOfNulls(size)
    }
}
