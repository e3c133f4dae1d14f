/*
 * Carries the outcome of a failed package change between screens as a Parcelable: a possibly null
 * phone number, a description and a status string.
 */
package com.norterio.android.features.packages.ui.other_package.dialog_changepackage_failed

import android.os.Parcel
import android.os.Parcelable

data class ChangePackageFailedUI(
    val phoneNumber : String?,
    val description : String,
    val status: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ChangePackageFailedUI> {
        /**
         * Fields must be read in the order writeToParcel writes them; description and status are
         * asserted non-null, so a parcel holding null for either throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): ChangePackageFailedUI {
            return ChangePackageFailedUI(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChangePackageFailedUI?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        parcel.writeString(description)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        // Zero, because none of the contents are file descriptors.
        return 0
    }

}
