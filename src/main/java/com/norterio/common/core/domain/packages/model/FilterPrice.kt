/*
 * Holds a maximum and a minimum price as optional strings and flattens them into a Parcel, max
 * first and then min. createFromParcel reads them in that order, so the first constructor argument
 * is the max price. The byte layout is the same as that of FilterPrices.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilterPrice(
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

    companion object CREATOR : Parcelable.Creator<FilterPrice> {
        override fun createFromParcel(parcel: Parcel): FilterPrice {
            return FilterPrice(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<FilterPrice?> {
            return arrayOfNulls(size)
        }
    }

}
