/*
 * Moves one remaining-usage counter through a Parcel: eight required strings, unlimitedFlag and an
 * optional minimum. writeToParcel and CREATOR.createFromParcel depend on the same positional
 * order. The Boolean is stored as an int, and minimum goes last as the one nullable field.
 */
package com.norterio.common.core.domain.usage.model.roaming

import android.os.Parcel
import android.os.Parcelable

data class RemainingItem(
    val counterName: String,
    val description: String,
    val expireDate: String,
    val max: String,
    val name: String,
    val remaining: String,
    val startDate: String,
    val unit: String,
    val unlimitedFlag: Boolean,
    val minimum: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(counterName)
        out.writeString(description)
        out.writeString(expireDate)
        out.writeString(max)
        out.writeString(name)
        out.writeString(remaining)
        out.writeString(startDate)
        out.writeString(unit)
        // The Boolean travels as an int, with true as 1 and false as 0; the reader treats any
        // nonzero value as true.
        out.writeInt(if (unlimitedFlag) 1 else 0)
        // writeString accepts null here, so minimum is the only field that can come back as null.
        out.writeString(minimum)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemainingItem> = object : Parcelable.Creator<RemainingItem> {

            override fun createFromParcel(parcel: Parcel): RemainingItem {
                // Arguments are read in declaration order. The first eight use !! and throw
                // NullPointerException on a null string, while minimum keeps a null as it is.
                return RemainingItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RemainingItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
