/*
 * Holds one help-and-support channel as a number, a name, an optional image URL and a changeable
 * selection flag. It is made Parcelable by hand, so it can be passed through a Bundle and rebuilt
 * as an equal object.
 */
package com.norterio.android.features.help_and_support.ui.channel_select_dialog.model

import android.os.Parcel
import android.os.Parcelable

data class HelpAndSupportChannelSelectModel(
    val number: String = "",
    val name: String = "",
    val imageUrl: String? = null,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        // Parcel has no boolean writer here, so the flag is stored as 1 or 0.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HelpAndSupportChannelSelectModel> = object : Parcelable.Creator<HelpAndSupportChannelSelectModel> {
            // Reads the fields back in the order writeToParcel wrote them. Any nonzero int becomes
            // true, so a written 1 restores isSelected as true.
            override fun createFromParcel(parcel: Parcel) = HelpAndSupportChannelSelectModel(parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<HelpAndSupportChannelSelectModel>(size)
        }
    }
}
