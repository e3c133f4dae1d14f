/*
 * Carries a phone number, price and pay-to number across a Parcel. The nullable price is written
 * as a 0/1 presence flag followed by the double only when present. createFromParcel reads the same
 * fields in the same order, so the two methods must change together.
 */
package com.norterio.android.features.payment.ui.id_card.event

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
open class GoToIdCardFieldDialog(
    val phoneNumber: String?,
    val price: Double?,
    val payToNumber: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phoneNumber)
        // Example: price 12.5 writes 1 then 12.5; null writes just 0, and the reader skips
        // readDouble.
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(price)
        }
        out.writeString(payToNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoToIdCardFieldDialog> = object : Parcelable.Creator<GoToIdCardFieldDialog> {
            override fun createFromParcel(parcel: Parcel): GoToIdCardFieldDialog {
                return GoToIdCardFieldDialog(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GoToIdCardFieldDialog?> {
                return arrayOfNulls(size)
            }
        }
    }

}
