/*
 * Carries the four texts and the type of an attention card as a Parcelable, so it can be put in a
 * Bundle. writeToParcel writes the four strings and then the enum name. CREATOR reads them back in
 * that same order, so the two lists must change together.
 */
package com.norterio.android.features.home.ui.attention_card

import android.os.Parcel
import android.os.Parcelable

data class TemporaryAttentionCardData(
    val title: String,
    val desc: String,
    val button1: String,
    val button2: String,
    val type: AttentionCardType
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TemporaryAttentionCardData> {
        override fun createFromParcel(parcel: Parcel): TemporaryAttentionCardData {
            return TemporaryAttentionCardData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                AttentionCardType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<TemporaryAttentionCardData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(desc)
        out.writeString(button1)
        out.writeString(button2)
        out.writeString(type.name)
    }

}
