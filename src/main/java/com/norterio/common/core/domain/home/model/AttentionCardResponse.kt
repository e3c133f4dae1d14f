/*
 * Carries two optional lists of AttentionCardItem, attentionCard and notifications, read from JSON
 * through Gson names and passed through an Android Parcel. writeToParcel and createFromParcel must
 * keep the same layout: attentionCard first, then notifications. Each item's own bytes are written
 * and read by AttentionCardItem itself.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class AttentionCardResponse(
    @JsonName("attentionCard")
    val attentionCard: List<AttentionCardItem>? = null,
    @JsonName("notifications")
    val notifications: List<AttentionCardItem>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AttentionCardResponse> {
        override fun createFromParcel(parcel: Parcel): AttentionCardResponse {
            // Each list: presence flag, then size, then the items written back to back
            val attentionCard = if (parcel.readInt() == 0) {
                // A leading 0 means the list was null, not empty; an empty list is written as 1
                // then size 0 and comes back as an empty list.
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<AttentionCardItem>(size)
                repeat(size) {
                    list.add(AttentionCardItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // Read second because writeToParcel writes notifications after attentionCard; any
            // change to the order must be made in both methods.
            val notifications = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<AttentionCardItem>(size)
                repeat(size) {
                    list.add(AttentionCardItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return AttentionCardResponse(attentionCard, notifications)
        }

        override fun newArray(size: Int): Array<AttentionCardResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The let block ends in run over a for loop, which yields Unit and never null, so the
        // elvis writes 0 only when the list itself is null.
        attentionCard?.let {
            out.run {
                writeInt(1)
                writeInt(it.size)
                for (item in it) {
                    item.writeToParcel(this, flags)
                }
            }
        } ?: out.writeInt(0)

        notifications?.let {
            out.run {
                writeInt(1)
                writeInt(it.size)
                for (item in it) {
                    item.writeToParcel(this, flags)
                }
            }
        } ?: out.writeInt(0)

    }
}
