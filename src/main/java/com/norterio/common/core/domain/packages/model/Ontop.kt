/*
 * Holds a titled list of PackageData that Gson reads from JSON and Android passes between
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must mirror each other
 * exactly: presence flag, element count, each element through PackageData's own parceling, then
 * the title.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class Ontop(
    @JsonName("packages")
    val packages: List<PackageData>? = null,
    @JsonName("title")
    val title: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the list is present
        val packages = this.packages
        if (packages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many elements to read; an empty list writes 1 then 0
            // and reads back as empty, not null.
            parcel.writeInt(packages.size)
            for (data in packages) {
                data.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Ontop> {
        override fun createFromParcel(parcel: Parcel): Ontop {
            // Reads the values back in the order writeToParcel wrote them.
            val list: ArrayList<PackageData>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    list.add(PackageData.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            // The title comes last because writeToParcel writes it after the list.
            val title = parcel.readString()
            return Ontop(list, title)
        }

        override fun newArray(size: Int): Array<Ontop?> {
            return arrayOfNulls(size)
        }
    }
}
