/*
 * Describes one attention card item mapped from JSON: nine nullable strings plus an optional list
 * of Action. writeToParcel emits the strings in declaration order, then the actions list as a
 * presence flag, a count and each Action's own encoding. createFromParcel reads the same sequence
 * into locals and passes them positionally to the constructor, so the two methods must change
 * together.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as yq9

data class AttentionCardItem(
    @yq9("id")
    val id: String? = null,
    @yq9("name")
    val name: String? = null,
    @yq9("iconPath")
    val iconPath: String? = null,
    @yq9("topic")
    val topic: String? = null,
    @yq9("description")
    val description: String? = null,
    @yq9("date")
    val date: String? = null,
    @yq9("alertEN")
    val alertEn: String? = null,
    @yq9("alertTH")
    val alertTh: String? = null,
    @yq9("url")
    val url: String? = null,
    @yq9("actions")
    val actions: List<Action>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(iconPath)
        parcel.writeString(topic)
        parcel.writeString(description)
        parcel.writeString(date)
        parcel.writeString(alertEn)
        parcel.writeString(alertTh)
        parcel.writeString(url)
        // A leading 0/1 marks whether the list is present, then its size and items
        if (actions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(actions.size)
            for (action in actions) {
                action.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttentionCardItem> {
        override fun createFromParcel(parcel: Parcel): AttentionCardItem {
            // Each read consumes the next string in write order, so reordering any of these lines
            // shifts every later field.
            val id = parcel.readString()
            val name = parcel.readString()
            val iconPath = parcel.readString()
            val topic = parcel.readString()
            val description = parcel.readString()
            val date = parcel.readString()
            val alertEn = parcel.readString()
            val alertTh = parcel.readString()
            val url = parcel.readString()
            val actions: ArrayList<Action>?
            if (parcel.readInt() == 0) {
                actions = null
            } else {
                val size = parcel.readInt()
                actions = ArrayList(size)
                // Each Action reads its own name, flag and optional link before the next one
                // starts, so size 2 reads two complete Action records.
                repeat(size) {
                    actions.add(Action.CREATOR.createFromParcel(parcel))
                }
            }
            return AttentionCardItem(
                id,
                name,
                iconPath,
                topic,
                description,
                date,
                alertEn,
                alertTh,
                url,
                actions
            )
        }

        override fun newArray(size: Int): Array<AttentionCardItem?> {
            return arrayOfNulls(size)
        }
    }
}
