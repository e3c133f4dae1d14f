/*
 * Holds a card number and card type and makes them Parcelable; the companion is named CREATOR, so
 * it serves as the static creator Android looks up.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable

data class VerifyIdCardResPonse(val cardNumber: String, val cardType: String) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardNumber)
        out.writeString(cardType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VerifyIdCardResPonse> {
        override fun createFromParcel(parcel: Parcel): VerifyIdCardResPonse {
            // Reads in the order writeToParcel wrote; !! throws on a null string.
            return VerifyIdCardResPonse(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VerifyIdCardResPonse?> {
            return arrayOfNulls(size)
        }
    }

}
