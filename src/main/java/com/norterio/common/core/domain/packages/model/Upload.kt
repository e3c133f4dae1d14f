/*
 * Holds an upload speed and its unit as two nullable strings, read from the JSON keys "speed" and
 * "unit" and copied through a Parcel.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class Upload(
    @yq9("speed")
    val speed: String? = null,
    @yq9("unit")
    val unit: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The order must match the parcel constructor: speed first, then unit. Swapping either side
     * would swap the two values on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(speed)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Upload> {
        override fun createFromParcel(parcel: Parcel): Upload {
            return Upload(parcel)
        }

        override fun newArray(size: Int): Array<Upload?> {
            return arrayOfNulls(size)
        }
    }
}
