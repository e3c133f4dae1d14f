/*
 * Carries a module and ussd string pair between Android components as a Parcelable, writing and
 * reading both fields in the same fixed order.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PackagePaymentMethodsRequest(
        var module: String,
        var ussd: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(module)
        parcel.writeString(ussd)
    }

    companion object CREATOR : Parcelable.Creator<PackagePaymentMethodsRequest> {
        override fun createFromParcel(parcel: Parcel): PackagePaymentMethodsRequest {
            // Reads back in write order, module then ussd; the non-null assertions throw if either
            // read yields null.
            return PackagePaymentMethodsRequest(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PackagePaymentMethodsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
