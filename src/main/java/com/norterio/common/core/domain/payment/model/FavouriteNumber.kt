/*
 * Pairs a name with a number and flattens both to a Parcel as two strings. createFromParcel reads
 * them back in the same order, so swapping the two writes would exchange name and number.
 */
package com.norterio.common.core.domain.payment.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FavouriteNumber(
    var name: String?,
    var number: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FavouriteNumber> {
        override fun createFromParcel(parcel: Parcel): FavouriteNumber {
            return FavouriteNumber(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FavouriteNumber?> {
            return arrayOfNulls(size)
        }
    }
}
