/*
 * Groups a named list of RemainingItem entries, mapped from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel puts the group name first, then a presence
 * flag, then the count and each item through RemainingItem's own writer. CREATOR reads the same
 * sequence back, so the writer and CREATOR must change together.
 */
package com.norterio.common.core.domain.packages.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RemainingDetail(
        @SerializedName("groupName")
        val groupName: String? = null,
        @SerializedName("remainingItems")
        val remainingItems: List<RemainingItem>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupName)
        // The local copy lets the compiler smart-cast the nullable property for the size and loop
        // below.
        val remainingItems = remainingItems
        if (remainingItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(remainingItems.size)
            for (remainingItemsElement in remainingItems) {
                remainingItemsElement.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RemainingDetail> {
        override fun createFromParcel(parcel: Parcel): RemainingDetail {
            val groupName = parcel.readString()
            // A leading 0 marks a null list, otherwise the size and the items follow
            val remainingItems = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<RemainingItem>(size)
                var index = 0
                // The loop runs exactly size times; an empty list writes size 0 and reads back as
                // an empty list, not null.
                while (index != size) {
                    list.add(RemainingItem.CREATOR.createFromParcel(parcel))
                    index++
                }
                list
            }
            return RemainingDetail(groupName, remainingItems)
        }

        override fun newArray(size: Int): Array<RemainingDetail?> {
            return arrayOfNulls(size)
        }
    }
}
