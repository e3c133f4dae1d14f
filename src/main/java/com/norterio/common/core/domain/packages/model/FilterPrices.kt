/*
 * Holds a maximum and a minimum price as optional strings. It is the item type of Filter's list
 * and is flattened into a Parcel as two strings, max first and then min.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilterPrices(
    @SerializedName("maxPrice")
    val maxPrice: String?,
    @SerializedName("minPrice")
    val minPrice: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(maxPrice)
        parcel.writeString(minPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterPrices> {
        override fun createFromParcel(parcel: Parcel): FilterPrices {
            // Reads by position: the first string goes to maxPrice and the second to minPrice,
            // matching the write order.
            return FilterPrices(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<FilterPrices?> {
            return arrayOfNulls(size)
        }
    }

}
