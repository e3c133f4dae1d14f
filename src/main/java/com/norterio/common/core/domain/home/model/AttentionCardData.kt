/*
 * Pairs a card type with an AttentionCardItem for parceling: the type is written as its enum
 * constant name, and the item follows in its own layout.
 */
package com.norterio.common.core.domain.home.model

import android.os.Parcel
import android.os.Parcelable

data class AttentionCardData(
    val type: AttentionCardDataType,
    val data: AttentionCardItem
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttentionCardData> {
        override fun createFromParcel(parcel: Parcel): AttentionCardData {
            return AttentionCardData(
                AttentionCardDataType.valueOf(parcel.readString()!!),
                AttentionCardItem.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AttentionCardData?> {
            return arrayOfNulls(size)
        }
    }
}
