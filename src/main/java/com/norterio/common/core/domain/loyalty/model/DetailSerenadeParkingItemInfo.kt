/*
 * Holds one parking detail entry as four strings and flattens them into a Parcel.
 * DetailSerenadeParkingInfo writes and reads these entries inside its own parcel, so the order of
 * the four strings is shared by both classes.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable

data class DetailSerenadeParkingItemInfo(
        val segment: String,
        val icon: String,
        val topic: String,
        val description: String
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them; !! throws if a null string is read
     * in any slot.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(segment)
        parcel.writeString(icon)
        parcel.writeString(topic)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DetailSerenadeParkingItemInfo> {
        override fun createFromParcel(parcel: Parcel): DetailSerenadeParkingItemInfo {
            return DetailSerenadeParkingItemInfo(parcel)
        }

        override fun newArray(size: Int): Array<DetailSerenadeParkingItemInfo?> {
            return arrayOfNulls(size)
        }
    }
}
