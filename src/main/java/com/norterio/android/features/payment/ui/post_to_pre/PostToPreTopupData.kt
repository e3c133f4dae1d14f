/*
 * Holds one selectable top-up row, made of an optional number, a drawable resource id and a
 * selection flag, and makes it Parcelable by hand. writeToParcel and the nested creator must keep
 * the same field order (string, int, int), or reading a parcel shifts every field.
 */
package com.norterio.android.features.payment.ui.post_to_pre

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class PostToPreTopupData(
        var number: String?,
        @DrawableRes var iconResId: Int,
        var selected: Boolean
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(number)
        out.writeInt(iconResId)
        // Parcel has no plain boolean slot here, so the flag is written as 1 or 0; the creator
        // turns any nonzero int back into true.
        out.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PostToPreTopupData(number=$number, iconResId=$iconResId, isSelected=$selected)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostToPreTopupData> = PostToPreTopupCreator()
    }

    private class PostToPreTopupCreator : Parcelable.Creator<PostToPreTopupData> {
        override fun createFromParcel(parcel: Parcel): PostToPreTopupData {
            return PostToPreTopupData(
                    number = parcel.readString(),
                    iconResId = parcel.readInt(),
                    selected = parcel.readInt() != 0
            )
        }

        /**
         * Returns an empty nullable array of the requested size, as the Parcelable contract
         * expects.
         */
        override fun newArray(size: Int): Array<PostToPreTopupData?> {
            return arrayOfNulls(size)
        }

    }
}
