/*
 * Describes a width and height with a unit string, read from JSON by Gson and parcelled as the
 * unit followed by the two ints. Width and height default to 0 when a Kotlin caller leaves them
 * out.
 */
package com.norterio.common.core.domain.notification.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as yq9

@Keep
data class DisplaySize(
    @yq9("unit")
    var unit: String?,
    @yq9("width")
    var width: Int = 0,
    @yq9("height")
    var height: Int = 0,
): Parcelable{
    /**
     * Reads in exactly the order writeToParcel writes, which is unit, width, then height.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(unit)
        out.writeInt(width)
        out.writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplaySize> = object : Parcelable.Creator<DisplaySize> {
            override fun createFromParcel(parcel: Parcel): DisplaySize {
                return DisplaySize(parcel)
            }

            override fun newArray(size: Int): Array<DisplaySize?> {
                return arrayOfNulls(size)
            }
        }
    }

}
