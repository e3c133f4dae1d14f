/*
 * Describes one usage allowance as text fields plus an unlimited flag, and makes it Parcelable.
 * writeToParcel and createFromParcel must keep the same field order, because a parcel holds values
 * by position, not by name.
 */
package com.norterio.common.core.domain.usage.model

import android.os.Parcel
import android.os.Parcelable

data class CurrentUsageItem (val max : String, val remaining : String, val unit: String, val unlimitedFlag : Boolean, val used : String, val minimum: String?): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(max)
        parcel.writeString(remaining)
        parcel.writeString(unit)
        // Stored as 1 or 0; reading treats any non-zero int as true.
        parcel.writeInt(if (unlimitedFlag) 1 else 0)
        parcel.writeString(used)
        parcel.writeString(minimum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrentUsageItem> {
        override fun createFromParcel(parcel: Parcel): CurrentUsageItem {
            // Reads follow the write order; only minimum may come back null, and a null in any
            // other field throws.
            return CurrentUsageItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CurrentUsageItem?> {
            return arrayOfNulls(size)
        }
    }
}
