/*
 * Holds a profile-menu entry (image resource, name, menu type) that can travel in a Parcel.
 * writeToParcel writes an int, the name, then the enum's name, and the Parcel constructor must
 * read them back in that same order.
 */
package com.norterio.android.features.sidebar

import android.os.Parcel
import android.os.Parcelable

data class MenuMyProfileData(
    val imageRes: Int,
    val name: String,
    val type: ProfileMenuType
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        ProfileMenuType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageRes)
        parcel.writeString(name)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuMyProfileData> {
        override fun createFromParcel(parcel: Parcel): MenuMyProfileData {
            return MenuMyProfileData(parcel)
        }

        override fun newArray(size: Int): Array<MenuMyProfileData?> {
            return arrayOfNulls(size)
        }
    }
}
