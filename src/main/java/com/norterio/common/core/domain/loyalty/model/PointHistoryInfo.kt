/*
 * Holds a points amount with its expiry date. Gson fills it from the JSON keys named in
 * SerializedName, and it is passed between components as a Parcelable.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PointHistoryInfo(
    @SerializedName("points")
    val points: Int?,
    @SerializedName("expiredDate")
    val expiredDate: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // A nullable Int is written as a presence flag followed by the value. Null becomes a
        // single 0, while 7 becomes 1 then 7. createFromParcel reads the flag first and reads the
        // value only when the flag is nonzero.
        if (points == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(points)
        }
        out.writeString(expiredDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointHistoryInfo> = object : Parcelable.Creator<PointHistoryInfo> {
            override fun createFromParcel(`in`: Parcel): PointHistoryInfo {
                return PointHistoryInfo(
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<PointHistoryInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
