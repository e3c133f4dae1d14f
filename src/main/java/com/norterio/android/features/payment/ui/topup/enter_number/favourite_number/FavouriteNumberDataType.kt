/*
 * Models the two kinds of row in a favourite-number list, a number entry and a section marker, and
 * lets each travel through a Parcel. Item writes the number, the optional name and the selection
 * flag in that order, and its CREATOR reads them back in the same order. Section writes one
 * placeholder int, which its CREATOR reads and discards before returning the singleton.
 */
package com.norterio.android.features.payment.ui.topup.enter_number.favourite_number

import android.os.Parcel
import android.os.Parcelable

sealed class FavouriteNumberDataType {
    data class Item(val number: String, val name: String?, val isSelected: Boolean) : FavouriteNumberDataType(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    Item(
                        readString()!!,
                        readString(),
                        readInt() != 0,
                    )
                }

                override fun newArray(size: Int) = Array<Item?>(size) { null }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flag: Int) {
            with(out) {
                writeString(number)
                writeString(name)
                // The Boolean is stored as an int: true becomes 1, and on reading any nonzero int
                // gives true.
                writeInt(if (isSelected) 1 else 0)
            }
        }
    }

    object Section : FavouriteNumberDataType(), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Section> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                readInt()
                Section
            }

            override fun newArray(size: Int) = Array<Section?>(size) { null }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flag: Int) {
            with(out) {
                writeInt(1)
            }
        }
    }
}
