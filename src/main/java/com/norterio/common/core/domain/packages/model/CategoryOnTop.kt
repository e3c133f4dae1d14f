/*
 * Pairs a category label with an optional list of packages, read by Gson from "cat" and "package",
 * and writes both into a Parcel for passing between Android components. The writer and CREATOR
 * share one layout: the label string, a 0/1 list flag, the size, then for each item a 0/1 flag
 * followed by that item's own parcel data.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class CategoryOnTop(
    @yq9("cat")
    val cat: String?,
    @yq9("package")
    val packageX: List<PackageInOtherOnTop?>?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out){
            writeString(cat)
            if (packageX == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(packageX.size)
                // For packageX = [null, p], this writes 1, 2, 0, 1, then p's fields, so the reader
                // rebuilds the null in its first slot.
                for (top in packageX) {
                    if (top == null) {
                        writeInt(0)
                        continue
                    }
                    writeInt(1)
                    top.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<CategoryOnTop> {
        override fun createFromParcel(parcel: Parcel): CategoryOnTop {
            val cat = parcel.readString()
            var packageX: ArrayList<PackageInOtherOnTop?>? = null
            // A zero flag restores packageX as null rather than as an empty list, so null and
            // empty stay distinct after the round trip.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                packageX = ArrayList(size)
                var i = 0
                while (i != size) {
                    packageX.add(if (parcel.readInt() == 0) null else PackageInOtherOnTop.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return CategoryOnTop(cat, packageX)
        }

        override fun newArray(size: Int): Array<CategoryOnTop?> {
            return  arrayOfNulls(size)
        }
    }
}
