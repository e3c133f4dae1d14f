/*
 * Holds a name in English, Thai and a primary form, mapped from JSON keys of the same names, and
 * parcels them as three plain strings.
 */
package com.norterio.common.core.domain.wongnai.model.rating

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class NameOnly(
    @yq9("english")
    val english: String? = null,
    @yq9("thai")
    val thai: String? = null,
    @yq9("primary")
    val primary: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NameOnly> {
        override fun createFromParcel(parcel: Parcel): NameOnly {
            // Read order must match writeToParcel: english, thai, then primary. Changing the order
            // on only one side would swap the names after a round trip.
            return NameOnly(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NameOnly?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(english)
        parcel.writeString(thai)
        parcel.writeString(primary)
    }

    override fun describeContents(): Int {
        return 0
    }


}
