/*
 * Holds a closing time, a message and a nullable open flag that Gson fills, and parcels them in a
 * fixed order so that createFromParcel rebuilds the same values.
 */
package com.norterio.common.core.domain.wongnai.model.rating

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField

data class WorkingHoursStatus(
        @JsonField("closingTime") val closingTime: String? = null,
        @JsonField("message") val message: String? = null,
        @JsonField("open") val open: Boolean? = null
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<WorkingHoursStatus> = object : Parcelable.Creator<WorkingHoursStatus> {
            override fun createFromParcel(source: Parcel): WorkingHoursStatus =
                WorkingHoursStatus(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0
                )
            override fun newArray(size: Int): Array<WorkingHoursStatus?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(closingTime)
        dest.writeString(message)
        // Writes a presence int before the value so that null stays distinct from false: null
        // becomes a single 0, and false becomes 1 then 0, which createFromParcel reads back the
        // same way.
        if (open == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (open) 1 else 0)
        }
    }
}
