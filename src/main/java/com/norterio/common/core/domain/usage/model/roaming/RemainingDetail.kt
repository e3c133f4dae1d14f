/*
 * Moves one usage group and its remaining items through a Parcel. The group is stored by its enum
 * constant name, followed by the item count and each RemainingItem in order. CREATOR reads them
 * back in that same sequence.
 */
package com.norterio.common.core.domain.usage.model.roaming

import android.os.Parcel
import android.os.Parcelable

data class RemainingDetail(
    val groupName: GroupName,
    val remainingItems: List<RemainingItem>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The constant name (for example INTERNET) is written here, not the yq9 JSON string, so
        // valueOf can resolve it on the read side.
        out.writeString(groupName.name)
        val remainingItems = this.remainingItems
        out.writeInt(remainingItems.size)
        for (item in remainingItems) {
            item.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemainingDetail> = object : Parcelable.Creator<RemainingDetail> {
            override fun createFromParcel(parcel: Parcel): RemainingDetail {
                // valueOf throws IllegalArgumentException for a name that is not in GroupName, and
                // the cast throws if the string is null.
                val groupName = GroupName.valueOf(parcel.readString() as String)
                val size = parcel.readInt()
                val items = ArrayList<RemainingItem>(size)
                var i = 0
                // A size of 0 skips the loop and gives an empty list; a size of 3 reads three
                // consecutive items.
                while (i != size) {
                    items.add(RemainingItem.CREATOR.createFromParcel(parcel))
                    i++
                }
                return RemainingDetail(groupName, items)
            }

            override fun newArray(size: Int): Array<RemainingDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
