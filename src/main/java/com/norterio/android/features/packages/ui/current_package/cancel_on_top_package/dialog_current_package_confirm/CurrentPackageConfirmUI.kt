/*
 * Holds the seven optional texts shown by the current-package confirmation dialog and moves them
 * through a Parcel so they can travel as a navigation argument. writeToParcel stores the fields
 * one by one, and CREATOR reads them back in the same order to rebuild the object.
 */
package com.norterio.android.features.packages.ui.current_package.cancel_on_top_package.dialog_current_package_confirm

import android.os.Parcel
import android.os.Parcelable

data class CurrentPackageConfirmUI(
    val packageTitle: String?,
    val packagePrice: String?,
    val packageUsageDay: String?,
    val titleTimes: String?,
    val descText: String?,
    val remarkMessage: String?,
    val cancelDescPackage: String?
) : Parcelable {

    /**
     * Writes the strings in declaration order, and createFromParcel reads them in that same order,
     * so adding, removing or reordering a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageTitle)
        parcel.writeString(packagePrice)
        parcel.writeString(packageUsageDay)
        parcel.writeString(titleTimes)
        parcel.writeString(descText)
        parcel.writeString(remarkMessage)
        parcel.writeString(cancelDescPackage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrentPackageConfirmUI> {
        override fun createFromParcel(parcel: Parcel): CurrentPackageConfirmUI {
            // The arguments are positional, so each readString fills the next constructor
            // parameter in declaration order.
            return CurrentPackageConfirmUI(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CurrentPackageConfirmUI?> {
            return arrayOfNulls(size)
        }
    }
}
