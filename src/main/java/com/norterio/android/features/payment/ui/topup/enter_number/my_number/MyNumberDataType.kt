/*
 * Models the rows of an own-number list as a selectable number entry, a section marker and an
 * empty-state marker, each of them parcelable. Item writes its number and then its selection flag
 * as an int, and its CREATOR reads them in that order, so the two methods must change together.
 * Section and Empty each write one placeholder int and read it back only to keep the parcel
 * position aligned before returning their singleton.
 */
package com.norterio.android.features.payment.ui.topup.enter_number.my_number

import android.os.Parcel
import android.os.Parcelable

sealed class MyNumberDataType {
    data class Item(val number: String, val isSelected: Boolean) : MyNumberDataType(), Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    // The read order must mirror writeToParcel: the string first, then the int
                    // flag, where 0 means false and any other value means true.
                    Item(
                        readString()!!,
                        readInt() != 0
                    )
                }

                override fun newArray(size: Int) = Array<Item?>(size) { null }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flag: Int) {
            with(out) {
                writeString(number)
                writeInt(if (isSelected) 1 else 0)
            }
        }
    }

    object Section : MyNumberDataType(), Parcelable {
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

    object Empty : MyNumberDataType(), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Empty> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                readInt()
                Empty
            }

            override fun newArray(size: Int) = Array<Empty?>(size) { null }
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flag: Int) {
            with(out) {
                writeInt(1)
            }
        }
    }
}
