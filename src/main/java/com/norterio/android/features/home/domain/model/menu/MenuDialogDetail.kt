/*
 * Holds the optional texts of a menu dialog and moves them through an Android Parcel;
 * writeToParcel and createFromParcel handle the four strings in one fixed order, and null strings
 * survive the round trip.
 */
package com.norterio.android.features.home.domain.model.menu

import android.os.Parcel
import android.os.Parcelable

data class MenuDialogDetail(
    var title: String? = null,
    var description: String? = null,
    var firstButtonName: String? = null,
    var secondButtonName: String? = null
) : Parcelable {

    /**
     * Changing this write order without changing createFromParcel to match shifts every later
     * string into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(firstButtonName)
        parcel.writeString(secondButtonName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuDialogDetail> {
        override fun createFromParcel(parcel: Parcel): MenuDialogDetail {
            return MenuDialogDetail(
                title = parcel.readString(),
                description = parcel.readString(),
                firstButtonName = parcel.readString(),
                secondButtonName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MenuDialogDetail?> {
            return arrayOfNulls(size)
        }
    }
}
