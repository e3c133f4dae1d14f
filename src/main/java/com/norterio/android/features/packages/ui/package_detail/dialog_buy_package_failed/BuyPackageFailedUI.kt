/*
 * Carries the failed-purchase details between screens as a Parcelable: an optional phone number, a
 * description and a status string.
 */
package com.norterio.android.features.packages.ui.package_detail.dialog_buy_package_failed

import android.os.Parcel
import android.os.Parcelable

data class BuyPackageFailedUI(
    val phoneNumber: String?,
    val description: String,
    val status: String
): Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; a null description or status in
     * the parcel makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
        parcel.writeString(description)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the companion becomes the static field Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<BuyPackageFailedUI> {
        override fun createFromParcel(parcel: Parcel): BuyPackageFailedUI {
            return BuyPackageFailedUI(parcel)
        }

        override fun newArray(size: Int): Array<BuyPackageFailedUI?> {
            return arrayOfNulls(size)
        }
    }

}
