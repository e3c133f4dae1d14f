/*
 * Holds one number and a selected flag, with hand-written Parcelable support. writeToParcel and
 * createFromParcel have to stay in step: the string comes first, then the flag as an int.
 */
package com.norterio.android.features.help_and_support.ui.change_number_dialog.adapter

import android.os.Parcel
import android.os.Parcelable

data class HelpAndSupportChangeNumberItemModel(
    val number: String = "",
    val isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        // The flag is stored as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelpAndSupportChangeNumberItemModel> {
        override fun createFromParcel(parcel: Parcel): HelpAndSupportChangeNumberItemModel {
            // Reads the fields back in the same order writeToParcel wrote them.
            return HelpAndSupportChangeNumberItemModel(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HelpAndSupportChangeNumberItemModel?> {
            return arrayOfNulls(size)
        }
    }

}
