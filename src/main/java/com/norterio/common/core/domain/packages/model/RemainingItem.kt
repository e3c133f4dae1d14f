/*
 * Describes one remaining-balance entry with optional string fields and a nullable unlimited flag,
 * mapped by Gson and moved through Parcels. The nine strings are written and read in declaration
 * order, followed by an encoding of the nullable Boolean. The writer and CREATOR must keep the
 * same field order, or every later field reads the wrong value.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RemainingItem(
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("expireDate")
        val expireDate: String? = null,
        @SerializedName("max")
        val max: String? = null,
        @SerializedName("minimum")
        val minimum: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("remaining")
        val remaining: String? = null,
        @SerializedName("startDate")
        val startDate: String? = null,
        @SerializedName("unit")
        val unit: String? = null,
        @SerializedName("info")
        val info: String? = null,
        @SerializedName("unlimitedFlag")
        val unlimitedFlag: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(expireDate)
        parcel.writeString(max)
        parcel.writeString(minimum)
        parcel.writeString(name)
        parcel.writeString(remaining)
        parcel.writeString(startDate)
        parcel.writeString(unit)
        parcel.writeString(info)
        // The nullable Boolean takes one or two ints: null writes only 0, true writes 1 then 1,
        // and false writes 1 then 0.
        val unlimitedFlag = unlimitedFlag?.let {
            parcel.writeInt(1)
            if(it) 1 else 0
        } ?: 0
        parcel.writeInt(unlimitedFlag)
    }

    companion object CREATOR : Parcelable.Creator<RemainingItem> {
        override fun createFromParcel(parcel: Parcel): RemainingItem {
            // The argument order matches the write order; for the flag, a first int of 0 yields
            // null, otherwise a second int is read and any nonzero value means true.
            return RemainingItem(
                    description = parcel.readString(),
                    expireDate = parcel.readString(),
                    max = parcel.readString(),
                    minimum = parcel.readString(),
                    name = parcel.readString(),
                    remaining = parcel.readString(),
                    startDate = parcel.readString(),
                    unit = parcel.readString(),
                    info = parcel.readString(),
                    unlimitedFlag = if(parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RemainingItem?> {
            return arrayOfNulls(size)
        }
    }
}
