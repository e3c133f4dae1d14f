/*
 * Carries a country entry with an optional numeric id and a name, read from the JSON keys "id" and
 * "name" and passed through a Parcel. writeToParcel writes the id flag and value before the name,
 * and the parcel constructor reads them back in that same order.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class SupportCountryListItem(
    @yq9("id") val id: Int? = null,
    @yq9("name") val name: String? = null
) : Parcelable {
    // The id is preceded by a presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeInt takes a plain int, so the 0 flag is what marks a null id. An id of 7 writes 1
        // then 7, while a null id writes just 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SupportCountryListItem> {
        override fun createFromParcel(parcel: Parcel): SupportCountryListItem {
            return SupportCountryListItem(parcel)
        }

        override fun newArray(size: Int): Array<SupportCountryListItem?> {
            return arrayOfNulls(size)
        }
    }
}
