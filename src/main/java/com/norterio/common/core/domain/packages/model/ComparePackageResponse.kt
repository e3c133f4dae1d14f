/*
 * Carries a JSON-mapped comparison payload between Android components as a Parcelable: a string, a
 * nullable list of nullable compare entries, and a current entry. writeToParcel writes the fields
 * in declaration order with presence flags. The Parcel constructor reads them back in exactly that
 * order, so the two must change together.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey

data class ComparePackageResponse(
    @JsonKey("allPackage") val allPackage: String?,
    @JsonKey("comparePackage") val comparePackage: List<ComparePackage?>?,
    @JsonKey("currentPackage") val currentPackage: CurrentPackageInCompare?
): Parcelable {
    // Nullable values are preceded by a 0/1 presence flag; the list also carries its size.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The size follows the list's presence flag and is read only when that flag is
            // nonzero.
            val size = parcel.readInt()
            val list = ArrayList<ComparePackage?>(size)
            for (i in 0 until size) {
                // Each element is decoded in place by ComparePackage's creator, which consumes its
                // bytes from the same parcel.
                list.add(if (parcel.readInt() == 0) null else ComparePackage.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() != 0) CurrentPackageInCompare.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(allPackage)
        if (comparePackage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For a list [entry, null] this writes 1, 2, then 1 followed by the entry's fields,
            // then 0.
            parcel.writeInt(comparePackage.size)
            for (item in comparePackage) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        // This must stay after the list so that it matches the constructor's third argument.
        if (currentPackage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentPackage.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComparePackageResponse> {
        override fun createFromParcel(parcel: Parcel): ComparePackageResponse {
            return ComparePackageResponse(parcel)
        }

        override fun newArray(size: Int): Array<ComparePackageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
