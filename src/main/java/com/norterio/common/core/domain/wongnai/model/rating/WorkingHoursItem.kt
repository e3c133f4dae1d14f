/*
 * Holds one day label and a list of period strings, both optional and filled by Gson, and writes
 * them to a Parcel to pass them between Android components.
 */
package com.norterio.common.core.domain.wongnai.model.rating

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField

data class WorkingHoursItem(
        @JsonField("period") val period: List<String>? = null,
        @JsonField("day") val day: String? = null
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WorkingHoursItem> = object : Parcelable.Creator<WorkingHoursItem> {
            // Reads the list before the day string, which matches the order that writeToParcel
            // writes them.
            override fun createFromParcel(source: Parcel): WorkingHoursItem =
                WorkingHoursItem(source.createStringArrayList(), source.readString())
            override fun newArray(size: Int): Array<WorkingHoursItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeStringList(period)
        writeString(day)
    }
}
