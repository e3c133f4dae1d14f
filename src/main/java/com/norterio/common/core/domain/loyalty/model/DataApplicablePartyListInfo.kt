/*
 * Describes a party by id, short name, long name and role, and makes it Parcelable as four
 * strings.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable

data class DataApplicablePartyListInfo(
    val dataApplicablePartyId: String,
    val shortName: String,
    val longName: String,
    val role: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DataApplicablePartyListInfo> {
        /**
         * Reads the four strings in the same order writeToParcel writes them; reordering either
         * side swaps fields, and any null string throws.
         */
        override fun createFromParcel(parcel: Parcel) = DataApplicablePartyListInfo(
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<DataApplicablePartyListInfo>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(dataApplicablePartyId)
        writeString(shortName)
        writeString(longName)
        writeString(role)
    }
}
