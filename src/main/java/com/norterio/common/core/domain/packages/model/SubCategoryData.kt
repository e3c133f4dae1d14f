/*
 * Holds a named sub-category and an optional list of package entries, read from the JSON keys
 * "name" and "package" and passed between Android components as a Parcelable. The parcel
 * constructor must read fields in the order writeToParcel writes them: the name first, then the
 * list block. CREATOR builds each instance by calling that constructor.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class SubCategoryData(
    @yq9("name") val name: String?,
    @yq9("package") val packageData: List<PackageOtherData?>?
) : Parcelable {
    // The list is written as a presence flag, its size, then each element with its own null flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // A 0 flag gives a null entry, so null slots keep their place in the list after the
            // round trip.
            if (parcel.readInt() == 0) null else PackageOtherData.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    /**
     * Example: a list [a, null] is written as 1, 2, then 1 and a's fields, then 0. A null list
     * writes only a single 0 after the name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (packageData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(packageData.size)
            for (data in packageData) {
                if (data == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                data.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubCategoryData> {
        override fun createFromParcel(parcel: Parcel): SubCategoryData {
            return SubCategoryData(parcel)
        }

        override fun newArray(size: Int): Array<SubCategoryData?> {
            return arrayOfNulls(size)
        }
    }
}
