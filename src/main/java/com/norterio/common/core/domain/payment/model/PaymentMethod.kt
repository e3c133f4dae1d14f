/*
 * Pairs an optional Section with a required name and parcels them the same way PayMethod does: a
 * 0/1 flag, then the section's constant name, then the name.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PaymentMethod(
    var section: PaymentMethodKey.Section?,
    var name: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (section == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(section!!.name)
        }
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethod> {
        override fun createFromParcel(parcel: Parcel): PaymentMethod =
            PaymentMethod(
                parcel.readInt().let { if (it == 0) null else PaymentMethodKey.Section.valueOf(parcel.readString()!!) },
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<PaymentMethod?> =
            arrayOfNulls(size)
    }
}
