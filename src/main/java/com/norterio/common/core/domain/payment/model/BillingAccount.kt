/*
 * Holds a billing account's amount and number plus an optional mobile number, named by the JSON
 * keys "baAmount", "baNumber" and "mobileNo", and parcels all three as nullable strings.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BillingAccount(
    @SerializedName("baAmount")
    val baAmount: String?,
    @SerializedName("baNumber")
    val baNumber: String?,
    @SerializedName("mobileNo")
    val mobileNumber: String? = null
    ) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(baAmount)
        out.writeString(baNumber)
        out.writeString(mobileNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillingAccount> {
        override fun createFromParcel(parcel: Parcel): BillingAccount {
            // Reads the amount, the number and then the mobile number, in write order, and
            // swapping any two lines would silently mix up the strings.
            return BillingAccount(
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<BillingAccount?> {
            return arrayOfNulls(size)
        }
    }
}
