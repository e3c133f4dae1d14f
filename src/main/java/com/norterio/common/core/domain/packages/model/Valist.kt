/*
 * Holds an icon and a name, read from the JSON keys "icon" and "name", and passes both through a
 * Parcel as strings. The icon can be reassigned after construction.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class Valist(
    @yq9("icon") var icon: String?,
    @yq9("name") val name: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Fields are written icon first, then name, the order in which the parcel constructor reads
     * them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Valist> {
        override fun createFromParcel(parcel: Parcel): Valist {
            return Valist(parcel)
        }

        override fun newArray(size: Int): Array<Valist?> {
            return arrayOfNulls(size)
        }
    }
}
