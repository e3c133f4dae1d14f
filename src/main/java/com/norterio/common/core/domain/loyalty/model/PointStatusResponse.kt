/*
 * Carries a point status result and makes it Parcelable so it can be passed through an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must stay in step: both handle the same
 * twelve fields in constructor order, with the two booleans stored as ints.
 */
package com.norterio.common.core.domain.loyalty.model

import android.os.Parcel
import android.os.Parcelable

data class PointStatusResponse(
    val chanceRegisterDate: String,
    val chances: String,
    val description: String,
    var isAvailablePoint: Boolean = false,
    val isRegistered: Boolean,
    val pointBonusExpiredDate: String,
    val pointExpiredDate: String,
    val pointRegisterDate: String,
    val points: String,
    val pointsBonus: String,
    val status: String,
    val transactionID: String
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel exactly, so adding or
     * reordering a property means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(chanceRegisterDate)
        writeString(chances)
        writeString(description)
        // True is written as 1 and false as 0; reading treats any nonzero value as true.
        writeInt(if (isAvailablePoint) 1 else 0)
        writeInt(if (isRegistered) 1 else 0)
        writeString(pointBonusExpiredDate)
        writeString(pointExpiredDate)
        writeString(pointRegisterDate)
        writeString(points)
        writeString(pointsBonus)
        writeString(status)
        writeString(transactionID)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PointStatusResponse> {
        override fun createFromParcel(parcel: Parcel): PointStatusResponse {
            // Arguments are positional, so each read fills the next constructor parameter in
            // declaration order; !! throws if a string reads back null.
            return PointStatusResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PointStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
