/*
 * Holds a title plus nullable category and filter lists from Gson-parsed JSON, and copies them
 * across an Android Parcel with hand-written code. Unlike OtherPackageOnTop, the title is written
 * first here, followed by categories and then filters. Both lists use the same layout: a presence
 * int, a size, and for each element a presence int followed by the element's own parcel data.
 * writeToParcel and CREATOR.createFromParcel have to keep this exact order, because the parcel has
 * no field names and reads depend only on position.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PackageCPCData(
    @SerializedName("title")
    val title: String?,
    @SerializedName("categories")
    val categories: List<Category?>?,
    @SerializedName("filters")
    val filters: List<Filters?>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The title goes first, so createFromParcel's first argument must read this string before
        // any list flag.
        parcel.writeString(title)
        // For example, categories = null writes just 0, while [c] writes 1, 1, 1 and then c's
        // data.
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            for (_categories: Category? in categories) {
                if (_categories == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    _categories.writeToParcel(parcel, flags)
                }
            }
        }
        if (filters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filters.size)
            for (_filters: Filters? in filters) {
                if (_filters == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    _filters.writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PackageCPCData> {
        override fun createFromParcel(parcel: Parcel): PackageCPCData {
            return PackageCPCData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<Category?>().apply {
                    repeat(parcel.readInt()) {
                        // A flag of 0 restores a null element in its place, and otherwise
                        // Category.CREATOR reads the data written by Category.writeToParcel.
                        add(if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else ArrayList<Filters?>().apply {
                    repeat(parcel.readInt()) {
                        // The filters block is read last, matching the end of writeToParcel.
                        add(if (parcel.readInt() == 0) null else Filters.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PackageCPCData?> {
            return arrayOfNulls(size)
        }
    }
}
