/*
 * Pairs a name with an optional list of optional FilterPrices and flattens both into a Parcel, the
 * list first and the name last. createFromParcel rebuilds them in that order, using
 * FilterPrices.CREATOR for each item that is present.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Filter(
        @SerializedName("filter")
        val filter: List<FilterPrices?>?,
        @SerializedName("name")
        val name: String?
): Parcelable {

    // The list and each of its items are preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (filter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes right after the list flag so the reader knows how many item flags to
            // expect. For example, [a, null] writes 1, 2, 1, the two strings of a, then 0.
            parcel.writeInt(filter.size)
            for (prices in filter) {
                if (prices == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                prices.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            // This stays null when the list flag is 0. An empty list, written as 1, 0, comes back
            // as an empty ArrayList instead.
            var list: ArrayList<FilterPrices?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(if (parcel.readInt() == 0) null else FilterPrices.CREATOR.createFromParcel(parcel))
                }
            }
            // The name is read only after every list item, because it was written after them.
            val name = parcel.readString()
            return Filter(list, name)
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }

}
