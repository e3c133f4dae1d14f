/*
 * Holds an icon string and a name, both nullable, read from the JSON keys "icon" and "name" and
 * passed through a Parcel as two strings.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class VaListOnTop(
    @yq9("icon") val icon: String?,
    @yq9("name") val name: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Icon is written before name, the order in which the parcel constructor reads them. Changing
     * one side without the other would swap the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VaListOnTop> {
        override fun createFromParcel(parcel: Parcel): VaListOnTop {
            return VaListOnTop(parcel)
        }

        override fun newArray(size: Int): Array<VaListOnTop?> {
            return arrayOfNulls(size)
        }
    }
}
