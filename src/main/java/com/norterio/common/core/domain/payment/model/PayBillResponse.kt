/*
 * Carries the paymentPage string from a bill-payment reply, which Gson reads from the paymentPage
 * key, and parcels it as a single string that may be null.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class PayBillResponse(
    @yq9("paymentPage")
    val paymentPage: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is the only value written, so createFromParcel reads exactly one string back.
        parcel.writeString(paymentPage)
    }

    companion object CREATOR : Parcelable.Creator<PayBillResponse> {
        override fun createFromParcel(parcel: Parcel): PayBillResponse =
            PayBillResponse(parcel.readString())

        override fun newArray(size: Int): Array<PayBillResponse?> =
            arrayOfNulls(size)
    }
}
