/*
 * Holds an optional title and an optional list of PackageData, with both defaulting to null. It
 * parcels the list behind a presence flag, so a null list and an empty one come back distinct.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

/**
 * Represents the main structure containing packages.
 */
data class Main(
    @yq9("packages") val packages: List<PackageData>? = null,
    @yq9("title") val title: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0/1 marker tells whether the list is present
        if (packages == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(packages.size)
            packages.forEach { it.writeToParcel(out, flags) }
        }
        // The title comes after the list, so the reader must take it last.
        out.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Main> = object : Parcelable.Creator<Main> {
            override fun createFromParcel(parcel: Parcel): Main {
                // For a null list the parcel holds 0 and then the title. For a two-item list it
                // holds 1, then 2, then both items and then the title. The flag is read first, and
                // the count is read only inside the range.
                val packages = if (parcel.readInt() == 0) null
                else (0 until parcel.readInt()).map { PackageData.CREATOR.createFromParcel(parcel) }
                val title = parcel.readString()
                return Main(packages, title)
            }

            override fun newArray(size: Int): Array<Main?> = arrayOfNulls(size)
        }
    }
}
