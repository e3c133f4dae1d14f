/*
 * Carries the result of a package change (title, price, usage days, start date and three optional
 * ids) between screens as a Parcelable. The parcel stores seven strings by position, so
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.norterio.android.features.packages.ui.other_package.change_package_result

import android.os.Parcel
import android.os.Parcelable

data class ChangePackageResultUI(
    val packageTitle: String,
    val packagePrice: String,
    val packageUsageDay: String,
    val starDate: String,
    val nType: String?,
    val privateID: String?,
    val segmentID: String?,
): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ChangePackageResultUI> = object : Parcelable.Creator<ChangePackageResultUI> {
            // The first four reads use !! and throw NullPointerException if that slot holds null;
            // the last three may come back null.
            override fun createFromParcel(parcel: Parcel): ChangePackageResultUI = ChangePackageResultUI(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<ChangePackageResultUI?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(packageTitle)
        out.writeString(packagePrice)
        out.writeString(packageUsageDay)
        out.writeString(starDate)
        out.writeString(nType)
        out.writeString(privateID)
        out.writeString(segmentID)
    }
}
