/*
 * Holds a month's number, name, year and combined year-month key, read from JSON by Gson and
 * passed between Android components as a Parcelable.
 */
package com.norterio.common.core.domain.shared.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as SerializedKey

data class Month(
    @SerializedKey("month") val month: Int = 0,
    @SerializedKey("name") val name: String = "",
    @SerializedKey("year") val year: String = "",
    @SerializedKey("yearMonth") val yearMonth: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Field order here must match the argument order in createFromParcel, because a Parcel is read
     * sequentially.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(month)
        out.writeString(name)
        out.writeString(year)
        out.writeString(yearMonth)
    }

    companion object CREATOR : Parcelable.Creator<Month> {
        override fun createFromParcel(parcel: Parcel) = Month(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Month>(size)
    }
}
