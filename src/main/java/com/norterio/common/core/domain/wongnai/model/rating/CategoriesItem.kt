/*
 * Holds one business category, parsed by Gson and passed between Android components as a
 * Parcelable. Its fields are written and read in the same order: name, photo, id, key.
 */
package com.norterio.common.core.domain.wongnai.model.rating

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoriesItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("photo") val photo: Photo? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("key") val key: String? = null
) : Parcelable {
    /**
     * Photo and id are each preceded by a presence flag. For example, id = 7 is read as 1 then 7,
     * and null as a lone 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it != 0) Photo.createFromParcel(parcel) else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (photo == null) 0 else 1)
        photo?.writeToParcel(parcel, flags)
        parcel.writeInt(if (id == null) 0 else 1)
        id?.let { parcel.writeInt(it) }
        // The key is written last, and the constructor reads it last.
        parcel.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Business calls this to rebuild each entry of its categories list from the shared parcel.
     */
    companion object CREATOR : Parcelable.Creator<CategoriesItem> {
        override fun createFromParcel(parcel: Parcel): CategoriesItem {
            return CategoriesItem(parcel)
        }

        override fun newArray(size: Int): Array<CategoriesItem?> {
            return arrayOfNulls(size)
        }
    }
}
