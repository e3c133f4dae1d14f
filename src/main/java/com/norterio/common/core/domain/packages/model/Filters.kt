/*
 * Holds a named list of FilterPrice entries, filled from the JSON keys "filter" and "name" through
 * the aliased Gson SerializedName annotation, and carries it between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same values in the same
 * order: list flag and entries first, then name. Each entry's own fields are written and read by
 * FilterPrice.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class Filters(
    @field:yq9("filter")
    val filter: List<FilterPrice?>?,
    @field:yq9("name")
    val name: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // List presence flag, then size, then each item preceded by its own presence flag
        val filter = this.filter
        if (filter == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(filter.size)
            for (price in filter) {
                if (price == null) {
                    out.writeInt(0)
                    continue
                }
                out.writeInt(1)
                price.writeToParcel(out, flags)
            }
        }
        out.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Filters> {
        override fun createFromParcel(parcel: Parcel): Filters {
            var filter: ArrayList<FilterPrice?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                filter = ArrayList<FilterPrice?>(size)
                for (index in 0 until size) {
                    // A 0 flag gives a null slot, so a list such as [a, null] comes back with its
                    // null in the same position.
                    filter.add(if (parcel.readInt() == 0) null else FilterPrice.CREATOR.createFromParcel(parcel))
                }
            }
            // name is read last because writeToParcel writes it after the whole list.
            return Filters(filter, parcel.readString())
        }

        override fun newArray(size: Int): Array<Filters?> {
            return arrayOfNulls(size)
        }
    }
}
