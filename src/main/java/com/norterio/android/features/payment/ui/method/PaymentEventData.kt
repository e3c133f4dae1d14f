/*
 * Bundles the data for a payment event so it can travel through a Parcel: phone number, price as
 * text, where it was opened from, a master flag and an optional list of billing accounts.
 * writeToParcel and createFromParcel must keep the same field order and encoding, since the reader
 * has no field names to go by.
 */
package com.norterio.android.features.payment.ui.method

import android.os.Parcel
import android.os.Parcelable
import com.norterio.common.core.domain.payment.model.BillingAccount

data class PaymentEventData(
    val phoneNumber: String,
    val price: String,
    val openFrom: String?,
    val isMaster: Boolean,
    val baList: List<BillingAccount>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phoneNumber)
        out.writeString(price)
        out.writeString(openFrom)
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        out.writeInt(if (isMaster) 1 else 0)
        // A presence flag and then a count keep null apart from empty. Two accounts write 1, 2 and
        // two parcelables; an empty list writes 1, 0 and reads back empty; null writes only 0.
        if (baList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(baList.size)
            for (ba in baList) {
                out.writeParcelable(ba, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentEventData> = object : Parcelable.Creator<PaymentEventData> {
            override fun createFromParcel(parcel: Parcel): PaymentEventData {
                val phoneNumber = parcel.readString()
                val price = parcel.readString()
                val openFrom = parcel.readString()
                val isMaster = parcel.readInt() != 0
                val baList = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val mutableList = ArrayList<BillingAccount>(size)
                    repeat(size) {
                        // Each account is read with this class's loader, matching the class name
                        // that writeParcelable stored with it.
                        mutableList.add(parcel.readParcelable(PaymentEventData::class.java.classLoader))
                    }
                    mutableList
                }
                return PaymentEventData(
                    phoneNumber,
                    price,
                    openFrom,
                    isMaster,
                    baList
                )
            }

            override fun newArray(size: Int): Array<PaymentEventData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
