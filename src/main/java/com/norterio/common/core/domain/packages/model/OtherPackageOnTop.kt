/*
 * Holds the categories, filters and two string fields of a Gson-parsed JSON object, and copies it
 * across an Android Parcel with hand-written code. writeToParcel and CREATOR.createFromParcel must
 * handle fields in the same order: categories, filters, isMultiple, then title. Each nullable list
 * is written as a presence int, then its size, then each element as its own presence int followed
 * by that element's own parcel data.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OtherPackageOnTop(
    @SerializedName("categories")
    val categories: List<CategoryOnTop?>?,
    @SerializedName("filters")
    val filters: List<Filter?>?,
    @SerializedName("isMultiple")
    val isMultiple: String?,
    @SerializedName("title")
    val title: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0, while a present list writes 1, then its size, then its
        // elements. For example, categories = [a, null] writes 1, 2, 1, a's data, 0.
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            for (_categories: CategoryOnTop? in categories) {
                if (_categories == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // The element writes its own data, so the reader must use
                    // CategoryOnTop.CREATOR to read a matching format.
                    _categories.writeToParcel(parcel, flags)
                }
            }
        }
        if (filters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filters.size)
            for (_filters: Filter? in filters) {
                if (_filters == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    _filters.writeToParcel(parcel, flags)
                }
            }
        }
        // The strings come last and in this order, because createFromParcel reads them
        // positionally; swapping these lines would swap isMultiple and title on the reading side.
        parcel.writeString(isMultiple)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<OtherPackageOnTop> {
        override fun createFromParcel(parcel: Parcel): OtherPackageOnTop {
            return OtherPackageOnTop(
                if (parcel.readInt() == 0) null else ArrayList<CategoryOnTop?>().apply {
                    repeat(parcel.readInt()) {
                        // A per-element flag of 0 adds a null entry, which keeps null positions in
                        // the rebuilt list where they were.
                        add(if (parcel.readInt() == 0) null else CategoryOnTop.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else ArrayList<Filter?>().apply {
                    repeat(parcel.readInt()) {
                        // Filter.CREATOR must read exactly what Filter.writeToParcel wrote, or
                        // every later read in this parcel goes out of step.
                        add(if (parcel.readInt() == 0) null else Filter.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<OtherPackageOnTop?> {
            return arrayOfNulls(size)
        }
    }
}
