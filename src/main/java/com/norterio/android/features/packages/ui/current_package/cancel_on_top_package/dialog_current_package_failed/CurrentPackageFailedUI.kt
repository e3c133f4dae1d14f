/*
 * Holds a failed package result's active number, description and status as three nullable strings,
 * and writes and reads them through a Parcel so the object can be passed as a Parcelable.
 */
package com.norterio.android.features.packages.ui.current_package.cancel_on_top_package.dialog_current_package_failed

import android.os.Parcel
import android.os.Parcelable

data class CurrentPackageFailedUI(
    val activeNumber: String?,
    val resultDesc: String?,
    val status: String?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentPackageFailedUI> =
            object : Parcelable.Creator<CurrentPackageFailedUI> {
                override fun createFromParcel(parcel: Parcel): CurrentPackageFailedUI {
                    // Reads the three strings in the same order that writeToParcel writes them.
                    // Changing either order alone would put values into the wrong fields.
                    return CurrentPackageFailedUI(parcel.readString(), parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<CurrentPackageFailedUI?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        // Returns 0 because no field holds a file descriptor.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(activeNumber)
        out.writeString(resultDesc)
        out.writeString(status)
    }
}
