/*
 * Holds the current package's name, price, unit and validity as nullable strings mapped to JSON
 * keys, and makes them Parcelable so they can be passed between Android components.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class PackageInCurrent(
    @yq9("packagename")
    val packageNameInCurrent: String?,
    @yq9("price")
    val priceInCurrent: String?,
    @yq9("unit")
    val unitInCurrent: String?,
    @yq9("validity")
    val validityInCurrent: String?
) : Parcelable {

    /**
     * The write order is the parcel layout: name, price, unit, then validity.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageNameInCurrent)
        parcel.writeString(priceInCurrent)
        parcel.writeString(unitInCurrent)
        parcel.writeString(validityInCurrent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackageInCurrent> {
        override fun createFromParcel(parcel: Parcel): PackageInCurrent {
            // The four readString calls follow the write order, so each value returns to the same
            // property, with nulls kept as null.
            return PackageInCurrent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<PackageInCurrent?> {
            return arrayOfNulls(size)
        }
    }
}
