/*
 * Pairs a billing account number with its amount, kept as a string, both nullable and read-only.
 * Gson uses the keys "baamount" and "baNumber", and the parcel holds the amount first, then the
 * number.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class PayBillBillingAccount(
    @yq9("baamount") val baAmount: String?,
    @yq9("baNumber") val baNumber: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PayBillBillingAccount> {
        override fun createFromParcel(parcel: Parcel): PayBillBillingAccount {
            // Reads must follow the write order, otherwise the amount and the number swap
            // silently, since both are strings.
            return PayBillBillingAccount(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PayBillBillingAccount?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baAmount)
        parcel.writeString(baNumber)
    }

    override fun describeContents(): Int {
        return 0
    }
}
