/*
 * Carries a points history reply made of a transaction id, status, description, total points and
 * an array of PointHistoryInfo entries. Gson parses it from the named JSON keys, and it is passed
 * between components as a Parcelable. writeToParcel and createFromParcel must keep the same field
 * order and flag layout. It is a plain class rather than a data class, so equals compares
 * identity.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PointHistoryResponse(
    @SerializedName("transId")
    val transId: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("totalPoints")
    val totalPoints: Int?,
    @SerializedName("pointsArr")
    val pointsArr: Array<PointHistoryInfo>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointHistoryResponse> = object : Parcelable.Creator<PointHistoryResponse> {
            override fun createFromParcel(`in`: Parcel): PointHistoryResponse {
                // The array slot is decoded in three steps: a presence flag, then a length, then
                // that many PointHistoryInfo records, each read by its own CREATOR. Array runs its
                // initializer in index order, so the records come back in the order they were
                // written.
                return PointHistoryResponse(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() != 0) Array(`in`.readInt()) { PointHistoryInfo.CREATOR.createFromParcel(`in`) } else null
                )
            }

            override fun newArray(size: Int): Array<PointHistoryResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(transId)
        out.writeString(status)
        out.writeString(description)
        // totalPoints uses the same flag-then-value scheme as PointHistoryInfo.points.
        if (totalPoints == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(totalPoints)
        }
        // A null array is written as a single 0. Otherwise the layout is 1, the size, then each
        // element's own fields, so two entries give 1, 2, entry0, entry1. An empty array writes 1
        // then 0 and reads back as an empty array, not null.
        if (pointsArr == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val length: Int = pointsArr.size
            out.writeInt(length)
            for (index in 0 until length) pointsArr[index].writeToParcel(out, flags)
        }
    }
}
